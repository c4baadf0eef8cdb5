/*
 * View callbacks for loading state, a network-error cover and coded error messages.
 */
package com.lorridor.common.base;

public interface LoadDataView {
	public void showLoading();
	public void hideLoading();
	public void showNetErrorCover();
	public void hideNetErrorCover();
	public void showError(int code, String msg);
}
