/*
 * Adapts the belvenor API to Juhe model objects. Each public overload copies a model's fields into
 * a LinkedHashMap under belvenor's keys, wraps the JuheXinyouListener, and calls the inherited
 * belvenor method of the same name. getInstance has to run first, because it calls belvenor's
 * getInstance and stores the Context that the wrapper later reads the session token through.
 * Creating and updating a role share one mapping, so both send the same keys.
 */
package sdk.newsdk.com.juhesdk;

import android.content.Context;

import com.belvenor.XinyouListener;
import com.belvenor.belvenor;
import com.example.xykjsdk.util.PreferenceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import sdk.newsdk.com.juhesdk.model.JuheCreatRoleModel;
import sdk.newsdk.com.juhesdk.model.JuheIninModel;
import sdk.newsdk.com.juhesdk.model.JuheLoginback;
import sdk.newsdk.com.juhesdk.model.JuhePayModel;

/**
 * The juhe layer's API is belvenor's: these overloads turn each Juhe model into the map that
 * belvenor reads, and hand belvenor's results to the JuheXinyouListener, a login as a
 * JuheLoginback. Lifecycle hooks, showFlat and hindFlat are belvenor's.
 */
public class juhexykjsdk extends belvenor {
    private static juhexykjsdk instance;
    /**
     * Static and replaced on each getInstance call, so wrapped listeners read the token through
     * whichever Context was stored last.
     */
    private static Context context;

    public static juhexykjsdk getInstance(Context context) {
        // Runs on every call, before the instance check, so belvenor's getInstance receives each
        // Context passed here.
        belvenor.getInstance(context);
        juhexykjsdk.context = context;
        if (instance == null) {
            instance = new juhexykjsdk();
        }
        return instance;
    }

    public void init(JuheIninModel model, JuheXinyouListener listener) {
        // A LinkedHashMap keeps the entries in the order they are put.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("pid", model.getXy_pid());
        map.put("gid", model.getXy_gid());
        init(map, wrap(listener));
    }

    public void login(JuheXinyouListener listener) {
        login(wrap(listener));
    }

    public void Pay(JuhePayModel model, JuheXinyouListener listener) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // The model's role id is sent under the key gameSid.
        map.put("gameSid", model.getRoleid());
        map.put("roleName", model.getRolename());
        map.put("money", model.getMoney());
        map.put("other", model.getOther());
        map.put("goodid", model.getGoodid());
        map.put("goodname", model.getGoodname());
        map.put("curcode", model.getCurcode());
        Pay(map, wrap(listener));
    }

    public void creatRole(JuheCreatRoleModel model, JuheXinyouListener listener) {
        creatRole(roleMap(model), wrap(listener));
    }

    public void upRole(JuheCreatRoleModel model, JuheXinyouListener listener) {
        upRole(roleMap(model), wrap(listener));
    }

    public void cutLogin(JuheXinyouListener listener) {
        cutLogin(wrap(listener));
    }

    public void loginout(JuheXinyouListener listener) {
        loginout(wrap(listener));
    }

    public void loginoutGame(JuheXinyouListener listener) {
        loginoutGame(wrap(listener));
    }

    /**
     * Model fields that were never set go in as null values, which LinkedHashMap accepts.
     */
    private static LinkedHashMap<String, String> roleMap(JuheCreatRoleModel model) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("gameSid", model.getSid());
        map.put("gameSname", model.getSname());
        map.put("roleName", model.getRolename());
        // The model's roleid is sent as roleNumber, the key ShangjingChannelTest uses to find role
        // updates.
        map.put("roleNumber", model.getRoleid());
        map.put("level", model.getLevel());
        map.put("createTime", model.getCreateTime());
        map.put("professional", model.getProfessional());
        map.put("conversion", model.getConversion());
        map.put("fighting", model.getFighting());
        map.put("experience", model.getExperience());
        map.put("sex", model.getSex());
        map.put("coins", model.getCoins());
        map.put("roleData", model.getRoleData());
        return map;
    }

    /**
     * Passes each result on; belvenor's login map (uid, uname) becomes a JuheLoginback carrying the
     * session token saved at sign-in.
     */
    private static XinyouListener wrap(final JuheXinyouListener listener) {
        return new XinyouListener() {
            @Override
            public void onSuccess(int type, Object data) {
                // Any Map payload is taken as the login result; every other payload, null
                // included, passes through unchanged.
                if (data instanceof Map) {
                    Map<?, ?> login = (Map<?, ?>) data;
                    // A uid or uname that is not a String makes the cast throw, and a missing key
                    // gives null. The token is read when the callback fires, so it is whatever is
                    // stored at that moment, or an empty string if nothing is.
                    data = new JuheLoginback((String) login.get("uid"), (String) login.get("uname"),
                            PreferenceUtil.getString(context, "token"));
                }
                listener.onSuccess(type, data);
            }
        };
    }
}
