/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.mm.Component.NameSolution;

public class DevicePortInfo {
}
