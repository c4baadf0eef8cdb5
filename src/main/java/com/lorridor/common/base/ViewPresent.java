/*
 * One-method contract that requires a dispose() implementation.
 */
package com.lorridor.common.base;

public interface ViewPresent {
	void dispose();
}
