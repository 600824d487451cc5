/*
 * Splits a long error message into several Logcat entries of at most LOG_MAXLENGTH characters.
 */
package cn.lorrilia.quannengwang.utils;

import android.util.Log;

public class LogUtil {


    /**Log最大长度，大于LOG_MAXLENGTH的字符串，Android Studio不能自动换行，不方便调试看日志*/
    private static int LOG_MAXLENGTH=2000;

    /**
     * <p>将大于LOG_MAXLENGTH的字符串分段输出，最多100段</p>
     *
     * @param tag
     * @param msg
     */
    public static void e(String tag,String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        // Example for 4,500 characters: tag0 gets 0–2000, tag1 gets 2000–4000, and the last 500 go
        // under the plain tag. Anything past 100 chunks (200,000 characters) is not logged.
        for (int i = 0; i < 100; i++) {
            //剩余的字符串如果不大于最大长度，则截到字符串末尾并结束
            if (strLength <= end) {
                Log.e(tag,msg.substring(start, strLength));
                break;
            }
            //按照最大长度分段输出
            Log.e(tag+i,msg.substring(start, end));
            //设置下次截取的起点和终点
            start = end;
            end = end + LOG_MAXLENGTH;
        }
    }
}
