// Stand-in of the host (DataFixerUpper): decodes a value from JSON.

package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;

public interface Codec<A> {
    DataResult<Pair<A, JsonElement>> decode(JsonOps ops, JsonElement input);
}
