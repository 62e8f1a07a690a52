/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.branetor.apps.core.base;

public final class BaseApp_ComponentTreeDeps {
}
