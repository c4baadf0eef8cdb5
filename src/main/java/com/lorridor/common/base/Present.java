/*
 * Abstract base that gives subclasses a protected loading flag, false until they set it.
 */
package com.lorridor.common.base;

public abstract class Present {
	protected boolean loading;
}
