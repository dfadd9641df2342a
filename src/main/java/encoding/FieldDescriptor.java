/*
 * Immutable key for an encoded field: a name plus annotations indexed by their annotation type.
 * The builder collects annotations, and build copies them into an unmodifiable map, so calls to
 * addProperty after build do not change a descriptor already built. Two descriptors are equal when
 * both their names and their property maps match.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

    private final String name;
    private final Map properties;

    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor.FieldDescriptorBuilder builder(String name) {
        return new FieldDescriptor.FieldDescriptorBuilder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the annotation stored under that exact type, or null if none was added.
     */
    public Annotation getProperty(Class annotationType) {
        return (Annotation)this.properties.get(annotationType);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FieldDescriptor)) {
            return false;
        } else {
            FieldDescriptor that = (FieldDescriptor)o;
            return this.name.equals(that.name) && this.properties.equals(that.properties);
        }
    }

    public int hashCode() {
        // Built from the same two fields equals compares, so equal descriptors hash alike.
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static final class FieldDescriptorBuilder {
        private final String name;
        private Map properties = null;

        FieldDescriptorBuilder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            // Without properties the empty map is used, so builder("id").build() equals of("id").
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
        }

        public FieldDescriptor.FieldDescriptorBuilder addProperty(Annotation property) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }

            // A second annotation of the same type replaces the first.
            this.properties.put(property.annotationType(), property);
            return this;
        }
    }
}
