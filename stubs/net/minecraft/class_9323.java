// Stand-in for Minecraft's ComponentMap.
package net.minecraft;

import java.util.Map;

@SuppressWarnings("unchecked")
public record class_9323(Map<class_9331<?>, Object> components) {
    public <T> T method_57829(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> T method_57830(class_9331<T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }
}
