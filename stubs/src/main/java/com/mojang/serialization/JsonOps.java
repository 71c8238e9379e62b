// Stand-in of the host (DataFixerUpper): says that a codec reads JSON.

package com.mojang.serialization;

public class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();
}
