/*
 * Trims before measuring the length, so "  " counts as empty.
 */
package net.quatafen.tcp.thread;

/**
 * 字符串工具
 */
public class StringUtil {
	/**
	 * null、空串或只含空白时为 true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
