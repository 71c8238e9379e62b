// Stand-in of the host (Forge 47): settings, each with its path, default, comment and bounds,
// kept in a TOML file through night-config.

package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the file; a value missing, of another type or out of range is set to its default. */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync().preserveInsertionOrder().build()) {
            config.load();
            values.forEach(value -> value.load(config));
            config.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(path(name), defaultValue, comment, null, null));
        }

        public ConfigValue<Double> defineInRange(String name, double defaultValue, double min, double max) {
            return add(new ConfigValue<>(path(name), defaultValue, comment, min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }

        private <T> ConfigValue<T> add(ConfigValue<T> value) {
            values.add(value);
            comment = "";
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Double min;
        private final Double max;
        private T value;

        private ConfigValue(List<String> path, T defaultValue, String comment, Double min, Double max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        /**
         * Before load runs, this returns the default value, unlike Forge, which throws
         * IllegalStateException when a value is read before its config is loaded.
         */
        public T get() {
            return value;
        }

        private void load(CommentedConfig config) {
            Object read = config.get(path);
            if (read instanceof Number number && defaultValue instanceof Double) {
                read = number.doubleValue();
            }
            if (defaultValue.getClass().isInstance(read) && (min == null || (Double) read >= min && (Double) read <= max)) {
                value = (T) read;
            } else {
                value = defaultValue;
                config.set(path, defaultValue);
            }
            config.setComment(path, comment);
        }
    }
}
