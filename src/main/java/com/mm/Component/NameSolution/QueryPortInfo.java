/*
 * Declares no members; instances carry no state beyond their type.
 */
package com.mm.Component.NameSolution;

public class QueryPortInfo {
}
