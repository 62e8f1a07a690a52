/*
 * A shared function object whose h returns true exactly when its argument is null, boxed as a
 * Boolean.
 */
package sequences;

import fb.l_2;

import gb.h_2;

public final class IsNullPredicate extends h_2 implements l_2 {

    public static final IsNullPredicate INSTANCE = new IsNullPredicate();

    public IsNullPredicate() {
        super(1);
    }

    @Override
    public final Boolean h(Object obj) {
        return Boolean.valueOf(obj == null);
    }
}
