/*
 * Empty Serializable base type; subclasses get Java serialization support and nothing else.
 */
package com.lorvitro.familybandpublic.bean;

import java.io.Serializable;

public class SerializableBean implements Serializable {
}
