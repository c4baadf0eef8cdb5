/*
 * Declares an empty serializable class that holds no fields or data.
 */
package com.lorridor.bean;

import java.io.Serializable;

public class TeamChildDetail implements Serializable {
}
