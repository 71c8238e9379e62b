// Stand-in of the host (DataFixerUpper): a decoded value, empty on an error.

package com.mojang.serialization;

import java.util.Optional;

public record DataResult<R>(Optional<R> result) {
}
