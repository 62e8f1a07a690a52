/*
 * Canonical names of FirstClass and SecondClass, resolved once on initialization.
 */
package app.util

import app.model.FirstClass
import app.model.SecondClass

object ClassNames {

    val firstClassName = FirstClass::class.java.canonicalName!!

    val secondClassName = SecondClass::class.java.canonicalName!!

}
