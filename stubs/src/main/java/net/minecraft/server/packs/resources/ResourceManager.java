// Stand-in of the host (Minecraft 1.20.1): the files of the assets/ folders on the classpath, each known by its
// id, namespace:path, for assets/<namespace>/<path>.

package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /**
     * Files are looked up through the thread's context class loader; the game reads them from its
     * loaded resource packs.
     */
    private static ClassLoader classLoader() {
        return Thread.currentThread().getContextClassLoader();
    }

    /** Each file under assets/<namespace>/<path>/ whose id passes the filter. */
    public Map<ResourceLocation, Path> m_214159_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Path> found = new HashMap<>();
        try {
            for (URL assets : Collections.list(classLoader().getResources("assets"))) {
                Path root = Path.of(assets.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(Files::isRegularFile).forEach(file -> {
                        String[] name = root.relativize(file).toString().split("/", 2);
                        ResourceLocation id = new ResourceLocation(name[0], name[1]);
                        if (name[1].startsWith(path + "/") && filter.test(id)) {
                            // Maps ids to file paths, where the game's listResources gives
                            // Resource objects.
                            found.put(id, file);
                        }
                    });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    public InputStream open(ResourceLocation id) throws IOException {
        InputStream in = classLoader().getResourceAsStream("assets/" + id.namespace() + "/" + id.path());
        if (in == null) {
            throw new FileNotFoundException(id.toString());
        }
        return in;
    }
}
