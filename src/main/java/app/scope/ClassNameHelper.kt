/*
 * Returns the class's fully qualified name, which is null for local or anonymous classes.
 */
package app.scope

import kotlin.reflect.KClass

fun KClass<out Any>.getClassName(): String? = this.qualifiedName
