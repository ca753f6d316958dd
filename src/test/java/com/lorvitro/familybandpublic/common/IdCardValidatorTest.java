/*
 * Checks that IdCardValidator.validate returns "success" for a well-formed number and a specific
 * message otherwise, covering 18-digit and 15-digit forms and a length that fits neither.
 */
package com.lorvitro.familybandpublic.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The ID number rules that the account search rests on. */
public class IdCardValidatorTest {

	@Test
	public void eighteenDigitsNeedTheirCheckCharacter() {
		assertEquals("success", IdCardValidator.validate("330106198503150024"));
		// Only the final character differs from the valid number above, so the rejection comes
		// from the check character alone.
		assertEquals("身份证输入非法", IdCardValidator.validate("330106198503150025"));
		assertEquals("身份证出生的天数不对", IdCardValidator.validate("330106198503320024"));
	}

	@Test
	public void fifteenDigitsAreBornInTheNineteenHundreds() {
		assertEquals("success", IdCardValidator.validate("330106850315002"));
		assertEquals("身份证出生的月份不对", IdCardValidator.validate("330106851315002"));
		// Thirteen characters is neither 15 nor 18, so the length message is returned before any
		// date is read.
		assertEquals("请输入有效的11位手机号或者加宽号或者15位或者18位的身份证号", IdCardValidator.validate("3301068503150"));
	}
}
