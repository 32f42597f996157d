/*
 * Turns text into its SHA-1 digest as a lowercase hex string, returning null for null or empty
 * input and for any exception.
 */
package digest;

import java.security.MessageDigest;

import android.text.TextUtils;

public final class Sha1Util {

    /**
     * 计算 SHA-1 摘要
     * @param strText 输入文本
     * @return 小写十六进制摘要；输入为空或出错时返回 null
     */
    public static String sha1(String strText) {
        try{
            if(TextUtils.isEmpty(strText)){
                return null;
            }
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(strText.getBytes("UTF-8"));
            byte[] bytes = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i<bytes.length; i++ ){
                // %02x writes each byte as two digits, and a negative byte as its unsigned value,
                // so -1 gives ff and the 20-byte digest gives 40 characters.
                builder.append(String.format("%02x",bytes[i]));
            }
            return builder.toString();
        }catch (Exception e){
            return null;
        }


    }
}
