// Replacement for the mini-app kernel's marker of a service that RVProxy hands out.
package com.alibaba.ariver.kernel.common;

public interface Proxiable {
}
