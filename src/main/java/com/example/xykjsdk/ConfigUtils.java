/*
 * Reads an AES-encrypted JSON config from the installed APK, either from bytes at the end of the
 * archive or from a properties entry under META-INF. Each reader decrypts the Base64 text with the
 * same 16-character string as both key and IV, built by getKey, and then parses it with org.json.
 * getComment and getPropertyAddress copy url, pid and pkey into preferences under urlbase, urlpid
 * and urlkey, so whichever runs last decides those values. getComment and getProperty return
 * usersource.
 */
package com.example.xykjsdk;

import android.content.Context;

import com.example.xykjsdk.util.Base64Decoder;
import com.example.xykjsdk.util.PreferenceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {

	/**
	 * Rebuilt on each call to the String decrypt and read only there.
	 */
	private static SecretKeySpec skforAES;
	private static final String CIPHERMODEPADDING = "AES/CBC/PKCS7Padding";

	/**
	 * Takes Base64 text and returns the plaintext in the platform default charset, or "" when
	 * decryption fails or yields no bytes, which the callers' JSON parsing rejects.
	 */
	private static String decrypt(String sSrc, String sKey, String sIv){
		// The IV uses the default charset and the key uses ASCII; callers pass the same
		// 16-character string for both, which gives a 16-byte AES-128 key and the 16-byte IV that
		// CBC requires.
		byte[] eiv = sIv.getBytes();
		try {
			byte[] enCodeFormat = sKey.getBytes("ASCII");
			skforAES = new SecretKeySpec(enCodeFormat, "AES");
		} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
		}
		IvParameterSpec iv = new IvParameterSpec(eiv);

		byte[] encrypted1 = Base64Decoder.decodeToBytes(sSrc);
		byte encrypt[] = decrypt(CIPHERMODEPADDING, skforAES, iv, encrypted1);

		if(encrypt != null && encrypt.length > 0)
			return new String(encrypt);
		return "";
	}

	private static byte[] decrypt(String transformation,
			SecretKey key, IvParameterSpec iv, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			// A wrong key, bad padding or input that is not a whole number of blocks throws, and
			// every exception becomes null.
			return cipher.doFinal(data);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads config JSON from the encrypted comment of the installed APK archive. Returns
	 * usersource, or "" when there is no comment, it does not decrypt or the JSON lacks a field.
	 */
	public static String getComment(Context con){
		String comment = "";
		String usersource = "";
		String jar = con.getPackageResourcePath();
		if (jar != null && jar.length() > 0) {
			String ss = getZipComment(jar);
			if (ss.length() > 0) {
				comment = ss;
			}
		}
		if(comment.length() > 0){
			try {

				String s = getKey("xinyoukeji");
				String str = decrypt(comment, s, s);
				// When decrypt returns "", this constructor throws JSONException, which the catch
				// below handles.
				JSONObject jsonobject= new JSONObject(str);
				// A missing field throws JSONException. All four fields are read before any
				// preference is written, so nothing is stored in that case, but usersource keeps
				// any value read before the failure.
				usersource = jsonobject.getString("usersource");
				String url = jsonobject.getString("url");
				String pid = jsonobject.getString("pid");
				String pkey = jsonobject.getString("pkey");

				if(usersource!=null && usersource.length() > 0){
				} else {
					usersource="";
				}
				if(url != null && url.length() > 0){
					// Only non-empty values overwrite the stored ones.
					PreferenceUtil.putString(con, "urlbase", url);
				}
				if(pid != null && pid.length() > 0){
					PreferenceUtil.putString(con, "urlpid", pid);
				}
				if(pkey != null && pkey.length() > 0){
					PreferenceUtil.putString(con, "urlkey", pkey);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return usersource;
	}
	// The comment length is stored little-endian in the last two bytes of the archive.
	private static String getZipComment(String zipName){
		File mCurZip = new File(zipName);
		String comment = "";
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(mCurZip, "r");
			// Expected layout is the comment text followed by its length in two bytes; if the last
			// bytes are 0x20 0x00, the length is 32 and the 32 bytes just before them are read as
			// UTF-8.
			long totlen = file.length();
			byte[] buffer = new byte[2];
			file.seek(totlen - buffer.length);
			file.readFully(buffer);
			// The value is a signed short, so lengths above 32767 come back negative, and new
			// byte[] then throws NegativeArraySizeException, which is not caught here.
			int commentLen = stream2Short(buffer, 0);
			buffer = new byte[commentLen];
			// The two extra bytes are skipped so the read ends just before the length field.
			file.seek(totlen - buffer.length - 2);
			file.readFully(buffer);
			comment = new String(buffer, "utf-8");
			return comment;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			try {
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	private static short stream2Short(final byte[] refer, final int index) {
		ByteBuffer bb = ByteBuffer.allocate(2);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.put(refer[index]);
		bb.put(refer[index + 1]);
		return bb.getShort(0);
	}

	public static String getProperty(Context con){
		String comment = "";
		String usersource = "";
		String jarName = con.getApplicationInfo().sourceDir;
		ZipFile file = null;
		try {
			// sourceDir points at the installed APK, which is opened here as a zip.
			file = new ZipFile(jarName);
			Enumeration< ? > enumFiles = file.entries();
			ZipEntry entry1 = null;
			while(enumFiles.hasMoreElements()){
				entry1 = (ZipEntry)enumFiles.nextElement();
				// Only the first matching entry is read; the loop breaks even when that entry is
				// empty.
				if(entry1.getName().startsWith("META-INF/xinyou.properties")){
					// getSize returns -1 when the size is unknown, so such an entry is skipped as
					// well.
					if(entry1.getSize()>0){
						BufferedReader bufreader = new BufferedReader(new InputStreamReader(file.getInputStream(entry1)));
						String data = null;
						while((data=bufreader.readLine())!=null){
							// Lines are joined without separators, giving one Base64 string for
							// decrypt.
							comment=comment+data;
						}
						bufreader.close();
					}
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(file!=null){
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(comment.length() > 0){
			try {

				String s = getKey("xinyoukeji");

				String str = decrypt(comment, s, s);

				JSONObject jsonobject= new JSONObject(str);
				// Only usersource is read from this entry; if it is missing, JSONException leaves
				// the return value as "".
				usersource = jsonobject.getString("usersource");

				if(usersource!=null && usersource.length() > 0){
				} else {
					usersource="";
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return usersource;
	}

	// Left-pads the key with '0' to 16 characters.
	private static String getKey(String key){
		String str = "0000000000000000";
		// A 10-character key gives n = 6, so six zeros stay in front; a key longer than 16
		// characters makes n negative, and replace then throws StringIndexOutOfBoundsException.
		int n = 16 - key.length();
		StringBuilder sb = new StringBuilder(str);
		sb.replace(n, 16, key);
		return sb.toString();
	}

	public static void getPropertyAddress(Context con){
		String comment = "";
		String jarName = con.getApplicationInfo().sourceDir;
		ZipFile file = null;
		try {
			file = new ZipFile(jarName);
			Enumeration< ? > enumFiles = file.entries();
			ZipEntry entry1 = null;
			while(enumFiles.hasMoreElements()){
				entry1 = (ZipEntry)enumFiles.nextElement();
				if(entry1.getName().startsWith("META-INF/adress.properties")){
					if(entry1.getSize()>0){
						BufferedReader bufreader = new BufferedReader(new InputStreamReader(file.getInputStream(entry1)));
						String data = null;
						while((data=bufreader.readLine())!=null){
							comment=comment+data;
						}
						bufreader.close();
					}
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(file!=null){
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		if(comment.length() > 0){
			try {
				String s = getKey("xinyoukeji");

				String str = decrypt(comment, s, s);
				JSONObject jsonobject= new JSONObject(str);
				String url = jsonobject.getString("url");
				String pid = jsonobject.getString("pid");
				String pkey = jsonobject.getString("pkey");

				// Only url gates the writes: pid and pkey are stored whenever url is non-empty,
				// even if they are empty themselves.
				if(url != null && url.length() > 0){
					PreferenceUtil.putString(con, "urlbase", url);
					PreferenceUtil.putString(con, "urlpid", pid);
					PreferenceUtil.putString(con, "urlkey", pkey);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
