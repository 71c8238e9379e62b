// Stand-in of the host (DataFixerUpper): one of two values, the other null.

package com.mojang.datafixers.util;

import java.util.function.Function;

public record Either<L, R>(L left, R right) {
    public <T> T map(Function<? super L, ? extends T> onLeft, Function<? super R, ? extends T> onRight) {
        return left != null ? onLeft.apply(left) : onRight.apply(right);
    }
}
