/*
 * Empty FileProvider subclass, inheriting all of its behavior without overriding anything.
 */
package com.belrilin.provider;

import android.support.v4.content.FileProvider;

public class SelectPicFileProvider extends FileProvider {
}
