// Replacement (X5 JsBridge library, not served by any registry): the name under which the app's code
// knows DefaultHandler; it is that handler.
package com.github.lzyzsds.tbsjsbridges;

public class c_2 extends DefaultHandler {
}
