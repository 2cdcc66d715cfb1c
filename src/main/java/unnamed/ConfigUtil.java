/*
 * Static helpers for a game activity: reading a UTF-8 text asset, cutting a block out of that text
 * between two copies of a bracketed marker, and storing integers in the private preferences file
 * "pub_config_save". extractSection passes its slice through trimText. saveInt and loadInt share
 * the one file name, so a value saved under a key is what loadInt later returns for it.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;


/**
 * 配置文件操作helper
 * 
 */
public final class ConfigUtil {

    /**
     * Math.random lies in [0, 1), so for a positive max the result runs from 0 to max - 1; with
     * max 10, a draw of 0.999 gives 9.
     */
    public static int randomInt(int max) {
        return (int) (Math.random() * max);
    }

    public static String readAsset(Activity activity, String fileName) {
        String res = "";
        // On IOException the trace is printed and the empty string set above is returned.
        try {
            AssetManager assets = activity.getResources().getAssets();
            InputStream in = assets.open(fileName);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            res = EncodingUtils.getString(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static float identity(float value) {
        return value;
    }

    private static String trimText(String text) {
        if (text == null) {
            return "";
        }
        // Removes every carriage return, space and tab anywhere in the text, not only at the ends,
        // so " a b\n" becomes "ab\n" before the newline loops run.
        String trimmed = text.replaceAll("\r", "");
        trimmed = trimmed.replaceAll(" ", "");
        trimmed = trimmed.replaceAll("\t", "");

        if (trimmed.equals("")) {
            return "";
        }
        try {
            // Only newlines at the two ends are stripped and inner ones survive, so "\nx\ny\n"
            // becomes "x\ny".
            while (trimmed.startsWith("\n")) {
                trimmed = trimmed.substring(1, trimmed.length());
            }
            while (trimmed.endsWith("\n")) {
                trimmed = trimmed.substring(0, trimmed.length() - 1);
            }
            return trimmed;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 出错时返回未处理的原文
        return text;
    }

    public static String extractSection(String text, String heading) {
        if (text == null) {
            return "";
        }
        // The same marker both opens and closes the section: heading "map" on "[map]\n1 2\n[map]"
        // gives "12". Null text, or a missing first or second marker, yields "".
        String head = "[" + heading + "]";

        int beginPos = text.indexOf(head);
        if (beginPos < 0) {
            return "";
        }

        beginPos += head.length();
        int endPos = text.indexOf(head, beginPos);
        if (endPos < 0) {
            return "";
        }

        text = text.substring(beginPos, endPos);
        text = trimText(text);

        return text;
    }

    /**
     * 保存配置文件
     */
    public static void saveInt(Activity activity, String key, int value) {
        final SharedPreferences preferences = activity.getSharedPreferences("pub_config_save", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 读取配置文件
     */
    public static int loadInt(Activity activity, String key) {
        final SharedPreferences preferences = activity.getSharedPreferences("pub_config_save", Activity.MODE_PRIVATE);
        // A key that was never saved reads back as 0.
        return preferences.getInt(key, 0);
    }
}
