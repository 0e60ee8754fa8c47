/*
 * Holds two distinct integer constants, 100 and 101, shared as request codes.
 */
package com.brarono.green.util;

/**
 * 操作码定义类
 *
 */
public class RequestCodes {
	public static final int ACTIVITY_REQUEST_A = 0x64;
	public static final int ACTIVITY_REQUEST_B = 0x65;
}
