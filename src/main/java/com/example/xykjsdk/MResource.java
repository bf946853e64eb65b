package com.example.xykjsdk;

import android.content.Context;

/**
 * Finds a resource id by name in the app's R class (<packageName>.R$<type>).
 */
public class MResource {
	public static int getIdByName(Context context, String className, String name) {
		try {
			Class<?> r = Class.forName(context.getPackageName() + ".R$" + className);
			return r.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
