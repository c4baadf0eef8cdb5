/*
 * Does decimal arithmetic on floats through BigDecimal, formats numbers to a fixed count of
 * decimals, and compares or subtracts numeric strings. The float helpers build each BigDecimal
 * from String.valueOf, so the operands are the short decimal strings and not their binary
 * expansions. The string helpers parse with Double.valueOf.
 */
package com.velvovan.Sku;

import java.math.BigDecimal;

public class BigDecimalUtils {

	public static float add2(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(String.valueOf(v1));
		BigDecimal b2 = new BigDecimal(String.valueOf(v2));
		BigDecimal b3 = b1.add(b2);
		return b3.floatValue();
	}

	public static float subtract2(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(String.valueOf(v1));
		BigDecimal b2 = new BigDecimal(String.valueOf(v2));
		BigDecimal b3 = b1.subtract(b2);
		return b3.floatValue();
	}
	
	public static float multiply2(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(String.valueOf(v1));
		BigDecimal b2 = new BigDecimal(String.valueOf(v2));
		BigDecimal b3 = b1.multiply(b2);
		return b3.floatValue();
	}
	
	public static double round(double value, int scale, int roundingMode) {
		// Built from the exact binary value of the double, not its decimal string. roundingMode is
		// one of the BigDecimal int ROUND_ constants. NaN or infinity throws NumberFormatException
		// here.
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(scale, roundingMode);
		double d = bd.doubleValue();
		return d;
	}

	public static float divide2(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(String.valueOf(v1));
		BigDecimal b2 = new BigDecimal(String.valueOf(v2));
		// Without a MathContext, divide throws ArithmeticException when the quotient has no finite
		// decimal form, as with 1 / 3, or when v2 is zero.
		BigDecimal b3 = b1.divide(b2);
		return b3.floatValue();
	}
	
	/**
	 * 保留小数点后几位
	 * @param value 数据
	 * @param dp 保留的小数位
	 */
	public static String formatFloat(float value, int dp){
		// Formats in the default locale, so the separator may be a comma.
		String s = String.format("%." + dp+"f", value); 
		return s.toString();
	}
	
	/**
	 * 保留小数点后两位
	 * @param value 数据
	 */
	public static String formatFloatString(String value){
		// Float.parseFloat throws NumberFormatException on non-numeric text and
		// NullPointerException on null.
		String s = formatFloat(Float.parseFloat(value),2); 
		return s;
	}
	/**
	 * 保留小数点后几位
	 * @param value 数据
	 * @param dp 保留的小数位
	 */
	public static String formatDouble(double value, int dp){
		String s = String.format("%." + dp+"f", value); 
		return s.toString();
	}

	/**
	 * 两个BigDecimal之间相减
	 * @param b1
	 * @param b2
	 */
	public static double subtractToDouble(BigDecimal b1, BigDecimal b2){

		return b1.subtract(b2).doubleValue();
	}


	public static String subtractStrings(String b11, String b22) {
		BigDecimal b1 = null;
		BigDecimal b2 = null;
		try {
			double i1 = Double.valueOf(b11);
			double i2 = Double.valueOf(b22);
			b1 = new BigDecimal(i1);
			b2 = new BigDecimal(i2);
		} catch (NumberFormatException e) {
			// The stack trace is printed and the same exception is rethrown to the caller.
			e.printStackTrace();
			throw e;
		}
		//保留两位小数，四舍五入
		String s = String.format("%." + 2+"f", subtractToDouble(b1, b2)); 
		// Example: "10" and "3.456" give 6.544, printed as "6.54".
		return s.toString();
	}

	/**
	 * 两个String之间比较是否相等
	 * @param b1
	 * @param b2
	 */
	public static boolean isEqual(String b1, String b2){
		double d1 = Double.valueOf(b1);
		double d2 = Double.valueOf(b2);
		// "1.0" and "1" compare equal; "NaN" never equals itself.
		return d1 == d2;
	}
	
	/**
	 * 两个String之间比较大小
	 * @param b11
	 * @param b22
	 * @return 如果 大于等于返回 true，小于返回false
	 */
	public static boolean isGreaterOrEqual(String b11, String b22) {
		BigDecimal b1 = null;
		BigDecimal b2 = null;
		try {
			double i1 = Double.valueOf(b11);
			double i2 = Double.valueOf(b22);
			b1 = new BigDecimal(i1);
			b2 = new BigDecimal(i2);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw e;
		}
		// compareTo ignores scale, so "2.50" against "2.5" returns true.
		return b1.compareTo(b2) >= 0 ;
	}
}
