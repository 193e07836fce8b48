/*
 * Holds one metadata field from a GraphQL response, with its choices and two further levels of
 * nested fields, as immutable value objects. Reading goes through Mapper.map, which pulls each
 * slot from a ResponseReader and hands list items to the next level's Mapper. Writing goes through
 * marshaller(), which sends the same slots back to a ResponseWriter and recurses through each
 * item's own marshaller(). Each class's $responseFields array is the shared key that both
 * directions index into, so its positions must agree with both. Every class compares and hashes
 * all of its fields, and caches its hash and its toString text after the first call.
 */
package com.tordario.tata.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseReader.ListReader;
import com.apollographql.apollo.api.ResponseReader.ObjectReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The metadataFields fragment of GetItemsQuery.QUERY_DOCUMENT, three levels deep: the field, its
 * children (Child) and their children (Child1). children is a list of groups, each group a list of
 * fields. Each level has its own choice type. Slots of $responseFields follow the fragment's
 * field order, as marshal() and map() do.
 */
public class MetadataFields implements GraphqlFragment {
    /**
     * There are thirteen slots, 0 to 12. Only slot 0, __typename, has its optional flag set to
     * false. order is read as an int, the four is* slots as booleans, and choices and children as
     * lists. A field added or moved here must be given the same index in both marshal() and map(),
     * or values are written to and read from the wrong slot.
     */
    static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("id", "id", (Map) null, true, Collections.emptyList()), ResponseField.forString("value", "value", (Map) null, true, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList()), ResponseField.forString("uiType", "uiType", (Map) null, true, Collections.emptyList()), ResponseField.forString("type", "type", (Map) null, true, Collections.emptyList()), ResponseField.forInt("order", "order", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isTitle", "isTitle", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isDescription", "isDescription", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isMediaAssetId", "isMediaAssetId", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isRepeatable", "isRepeatable", (Map) null, true, Collections.emptyList()), ResponseField.forList("choices", "choices", (Map) null, true, Collections.emptyList()), ResponseField.forList("children", "children", (Map) null, true, Collections.emptyList())};
    /**
     * Holds the one type name listed for this fragment, wrapped so that callers cannot add to it
     * or change it.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("MetadataField"));
    /**
     * This is the only field whose constructor argument is checked for null, so equals, hashCode
     * and toString dereference it without a guard. Every other field may be null.
     */
    @NotNull
    final String __typename;
    @Nullable
    final String id;
    @Nullable
    final String value;
    @Nullable
    final String label;
    @Nullable
    final String uiType;
    @Nullable
    final String type;
    @Nullable
    final Integer order;
    @Nullable
    final Boolean isTitle;
    @Nullable
    final Boolean isDescription;
    @Nullable
    final Boolean isMediaAssetId;
    @Nullable
    final Boolean isRepeatable;
    @Nullable
    final List<MetadataFields.Choice> choices;
    @Nullable
    final List<List<MetadataFields.Child>> children;
    /**
     * Caches the text built on the first toString() call. transient keeps it out of Java
     * serialization, and volatile lets other threads see the stored string.
     */
    private transient volatile String $toString;
    /**
     * Holds the cached hash. It is read only once $hashCodeMemoized is true, so a computed hash of
     * 0 is still cached rather than being taken for "not yet computed".
     */
    private transient volatile int $hashCode;
    /**
     * Set after $hashCode is written. Both fields are volatile, so a thread that reads this flag
     * as true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores each argument as given and checks only __typename. Mapper.map calls it with the
     * values it read, and anyone building an instance directly must pass the thirteen values in
     * the same order as $responseFields.
     */
    public MetadataFields(@NotNull String __typename, @Nullable String id, @Nullable String value, @Nullable String label, @Nullable String uiType, @Nullable String type, @Nullable Integer order, @Nullable Boolean isTitle, @Nullable Boolean isDescription, @Nullable Boolean isMediaAssetId, @Nullable Boolean isRepeatable, @Nullable List<MetadataFields.Choice> choices, @Nullable List<List<MetadataFields.Child>> children) {
        // Throws with the message "__typename == null" when given null, so no instance can exist
        // without a type name.
        this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.value = value;
        this.label = label;
        this.uiType = uiType;
        this.type = type;
        this.order = order;
        this.isTitle = isTitle;
        this.isDescription = isDescription;
        this.isMediaAssetId = isMediaAssetId;
        this.isRepeatable = isRepeatable;
        this.choices = choices;
        this.children = children;
    }

    @NotNull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String id() {
        return this.id;
    }

    @Nullable
    public String value() {
        return this.value;
    }

    @Nullable
    public String label() {
        return this.label;
    }

    @Nullable
    public String uiType() {
        return this.uiType;
    }

    @Nullable
    public String type() {
        return this.type;
    }

    @Nullable
    public Integer order() {
        return this.order;
    }

    @Nullable
    public Boolean isTitle() {
        return this.isTitle;
    }

    @Nullable
    public Boolean isDescription() {
        return this.isDescription;
    }

    @Nullable
    public Boolean isMediaAssetId() {
        return this.isMediaAssetId;
    }

    @Nullable
    public Boolean isRepeatable() {
        return this.isRepeatable;
    }

    /**
     * Returns the stored reference itself, the same list object that equals and hashCode work
     * over.
     */
    @Nullable
    public List<MetadataFields.Choice> choices() {
        return this.choices;
    }

    @Nullable
    public List<List<MetadataFields.Child>> children() {
        return this.children;
    }

    /**
     * Returns a new marshaller on each call. The marshaller reads this instance's final fields
     * when marshal runs, so every marshaller from one instance writes the same data.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            // Writes the slots in index order 0 to 12, matching the order in which Mapper.map
            // reads them. Each write is handed the ResponseField, which carries the response name
            // and type for the value.
            public void marshal(ResponseWriter writer) {
                writer.writeString(MetadataFields.$responseFields[0], MetadataFields.this.__typename);
                writer.writeString(MetadataFields.$responseFields[1], MetadataFields.this.id);
                writer.writeString(MetadataFields.$responseFields[2], MetadataFields.this.value);
                writer.writeString(MetadataFields.$responseFields[3], MetadataFields.this.label);
                writer.writeString(MetadataFields.$responseFields[4], MetadataFields.this.uiType);
                writer.writeString(MetadataFields.$responseFields[5], MetadataFields.this.type);
                // order and the four flags go through the Integer and Boolean overloads, so a null
                // field reaches the writer as null instead of being unboxed.
                writer.writeInt(MetadataFields.$responseFields[6], MetadataFields.this.order);
                writer.writeBoolean(MetadataFields.$responseFields[7], MetadataFields.this.isTitle);
                writer.writeBoolean(MetadataFields.$responseFields[8], MetadataFields.this.isDescription);
                writer.writeBoolean(MetadataFields.$responseFields[9], MetadataFields.this.isMediaAssetId);
                writer.writeBoolean(MetadataFields.$responseFields[10], MetadataFields.this.isRepeatable);
                // choices is written as a flat list. The ListWriter receives the list back and
                // writes each Choice as a nested object through that Choice's own marshaller.
                writer.writeList(MetadataFields.$responseFields[11], MetadataFields.this.choices, new ResponseWriter.ListWriter() {
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            // Every element must be a Choice, because this cast throws
                            // ClassCastException for any other type.
                            MetadataFields.Choice _item = (MetadataFields.Choice) iterator.next();
                            listItemWriter.writeObject(_item.marshaller());
                        }

                    }
                });
                // children needs two levels of ListWriter. The outer one walks the groups, and for
                // each group writeList opens an inner list whose Child items are written as
                // objects. For example, [[a, b], [c]] writes two inner lists, one of two objects
                // and one of one.
                writer.writeList(MetadataFields.$responseFields[12], MetadataFields.this.children, new ResponseWriter.ListWriter() {
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            List<MetadataFields.Child> _item = (List<MetadataFields.Child>) iterator.next();
                            listItemWriter.writeList(_item, new ResponseWriter.ListWriter() {
                                public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                                    Iterator iterator = list.iterator();

                                    while (iterator.hasNext()) {
                                        MetadataFields.Child _item = (MetadataFields.Child) iterator.next();
                                        // Each Child marshals its own slots, including its own
                                        // choices and children, so the write recurses down to
                                        // Child1.
                                        listItemWriter.writeObject(_item.marshaller());
                                    }

                                }
                            });
                        }

                    }
                });
            }
        };
    }

    /**
     * Builds the text once, listing every field in declaration order, and then returns the cached
     * string. Nested lists print through their elements' toString, which is cached the same way.
     * Two threads may build the text at the same moment, but they produce equal strings because
     * every field is final.
     */
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "MetadataFields{__typename=" + this.__typename + ", id=" + this.id + ", value=" + this.value + ", label=" + this.label + ", uiType=" + this.uiType + ", type=" + this.type + ", order=" + this.order + ", isTitle=" + this.isTitle + ", isDescription=" + this.isDescription + ", isMediaAssetId=" + this.isMediaAssetId + ", isRepeatable=" + this.isRepeatable + ", choices=" + this.choices + ", children=" + this.children + "}";
        }

        return this.$toString;
    }

    /**
     * Equality is by value over all thirteen fields. The same reference returns true at once, and
     * anything that is not a MetadataFields, null included, is unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof MetadataFields) {
            MetadataFields that = (MetadataFields) o;
            // __typename is compared directly because the constructor forbids null. Each other
            // field counts as equal when both sides are null or equals() holds. The lists compare
            // element by element, which recurses into Choice and Child equality.
            return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.value == null ? that.value == null : this.value.equals(that.value)) && (this.label == null ? that.label == null : this.label.equals(that.label)) && (this.uiType == null ? that.uiType == null : this.uiType.equals(that.uiType)) && (this.type == null ? that.type == null : this.type.equals(that.type)) && (this.order == null ? that.order == null : this.order.equals(that.order)) && (this.isTitle == null ? that.isTitle == null : this.isTitle.equals(that.isTitle)) && (this.isDescription == null ? that.isDescription == null : this.isDescription.equals(that.isDescription)) && (this.isMediaAssetId == null ? that.isMediaAssetId == null : this.isMediaAssetId.equals(that.isMediaAssetId)) && (this.isRepeatable == null ? that.isRepeatable == null : this.isRepeatable.equals(that.isRepeatable)) && (this.choices == null ? that.choices == null : this.choices.equals(that.choices)) && (this.children == null ? that.children == null : this.children.equals(that.children));
        } else {
            return false;
        }
    }

    /**
     * Folds the fields in the same order as equals. It starts at 1, then for each field multiplies
     * by 1000003 and XORs in the field's hash, using 0 for null. This gives equal instances equal
     * hashes.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            // For example, with a __typename hash of 5, h goes from 1 to 1000003 and then to
            // 1000003 XOR 5 = 1000006. The next multiply, 1000006 × 1000003, overflows int and
            // wraps silently to -718379950.
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id == null ? 0 : this.id.hashCode();
            h *= 1000003;
            h ^= this.value == null ? 0 : this.value.hashCode();
            h *= 1000003;
            h ^= this.label == null ? 0 : this.label.hashCode();
            h *= 1000003;
            h ^= this.uiType == null ? 0 : this.uiType.hashCode();
            h *= 1000003;
            h ^= this.type == null ? 0 : this.type.hashCode();
            h *= 1000003;
            h ^= this.order == null ? 0 : this.order.hashCode();
            h *= 1000003;
            h ^= this.isTitle == null ? 0 : this.isTitle.hashCode();
            h *= 1000003;
            h ^= this.isDescription == null ? 0 : this.isDescription.hashCode();
            h *= 1000003;
            h ^= this.isMediaAssetId == null ? 0 : this.isMediaAssetId.hashCode();
            h *= 1000003;
            h ^= this.isRepeatable == null ? 0 : this.isRepeatable.hashCode();
            h *= 1000003;
            h ^= this.choices == null ? 0 : this.choices.hashCode();
            h *= 1000003;
            h ^= this.children == null ? 0 : this.children.hashCode();
            // The hash is stored before the flag, so a thread that sees the flag set also sees the
            // value. If two threads both miss the flag, each computes and stores the same number.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
    }

    /**
     * Reads one MetadataFields from a ResponseReader. It keeps a single Choice.Mapper and a single
     * Child.Mapper and reuses them for every list item, which works because neither keeps any
     * per-item state.
     */
    public static final class Mapper implements ResponseFieldMapper<MetadataFields> {
        final MetadataFields.Choice.Mapper choiceFieldMapper = new MetadataFields.Choice.Mapper();
        final MetadataFields.Child.Mapper childFieldMapper = new MetadataFields.Child.Mapper();

        public Mapper() {
        }

        /**
         * Reads the slots in index order 0 to 12 and passes them straight to the constructor. A
         * null __typename from the reader would make the constructor throw.
         */
        public MetadataFields map(ResponseReader reader) {
            String __typename = reader.readString(MetadataFields.$responseFields[0]);
            String id = reader.readString(MetadataFields.$responseFields[1]);
            String value = reader.readString(MetadataFields.$responseFields[2]);
            String label = reader.readString(MetadataFields.$responseFields[3]);
            String uiType = reader.readString(MetadataFields.$responseFields[4]);
            String type = reader.readString(MetadataFields.$responseFields[5]);
            // order and the flags come back boxed, so a null value stays null instead of becoming
            // 0 or false.
            Integer order = reader.readInt(MetadataFields.$responseFields[6]);
            Boolean isTitle = reader.readBoolean(MetadataFields.$responseFields[7]);
            Boolean isDescription = reader.readBoolean(MetadataFields.$responseFields[8]);
            Boolean isMediaAssetId = reader.readBoolean(MetadataFields.$responseFields[9]);
            Boolean isRepeatable = reader.readBoolean(MetadataFields.$responseFields[10]);
            // Each choices element is read as a nested object and handed to choiceFieldMapper.
            // readObject returns the ObjectReader's result, which is cast back to Choice.
            List<MetadataFields.Choice> choices = reader.readList(MetadataFields.$responseFields[11], new ListReader<MetadataFields.Choice>() {
                public MetadataFields.Choice read(ResponseReader.ListItemReader listItemReader) {
                    return (MetadataFields.Choice) listItemReader.readObject(new ObjectReader<MetadataFields.Choice>() {
                        public MetadataFields.Choice read(ResponseReader reader) {
                            return Mapper.this.choiceFieldMapper.map(reader);
                        }
                    });
                }
            });
            // children is read as a list of lists. The outer ListReader reads each group by
            // opening an inner list, and each item of that inner list is mapped to a Child by
            // childFieldMapper. This shape mirrors the nested ListWriter in marshal().
            List<List<MetadataFields.Child>> children = reader.readList(MetadataFields.$responseFields[12], new ListReader<List<MetadataFields.Child>>() {
                public List<MetadataFields.Child> read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readList(new ListReader<MetadataFields.Child>() {
                        public MetadataFields.Child read(ResponseReader.ListItemReader listItemReader) {
                            return (MetadataFields.Child) listItemReader.readObject(new ObjectReader<MetadataFields.Child>() {
                                public MetadataFields.Child read(ResponseReader reader) {
                                    // Child.Mapper in turn reads its Child1 groups, so one call to
                                    // this map walks all three levels.
                                    return Mapper.this.childFieldMapper.map(reader);
                                }
                            });
                        }
                    });
                }
            });
            // The argument order must match the constructor's parameters, which follow the slot
            // order.
            return new MetadataFields(__typename, id, value, label, uiType, type, order, isTitle, isDescription, isMediaAssetId, isRepeatable, choices, children);
        }
    }

    /**
     * A choice of a field: value and label are the names MetaDataParser reads.
     */
    public static class Choice {
        /**
         * There are three slots: __typename (required), then value and label (both optional). The
         * marshaller and the Mapper index them as 0, 1 and 2. A choice has no id, no order and no
         * nested lists.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("value", "value", (Map) null, true, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String value;
        @Nullable
        final String label;
        /**
         * These three fields serve the same purpose as in MetadataFields: the string and the hash
         * are filled on first use and then kept.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked, and a null there throws. value and label may be null.
         */
        public Choice(@NotNull String __typename, @Nullable String value, @Nullable String label) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.value = value;
            this.label = label;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String value() {
            return this.value;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        /**
         * Writes __typename, value and label in slot order. The enclosing marshaller calls it for
         * each element of MetadataFields.choices.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(MetadataFields.Choice.$responseFields[0], MetadataFields.Choice.this.__typename);
                    writer.writeString(MetadataFields.Choice.$responseFields[1], MetadataFields.Choice.this.value);
                    writer.writeString(MetadataFields.Choice.$responseFields[2], MetadataFields.Choice.this.label);
                }
            };
        }

        /**
         * Builds the text on the first call and returns the same string afterwards.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Choice{__typename=" + this.__typename + ", value=" + this.value + ", label=" + this.label + "}";
            }

            return this.$toString;
        }

        /**
         * instanceof checks for this exact nested class. Choice, Choice1 and Choice2 are unrelated
         * classes, so a Choice is never equal to a Choice1 or Choice2 that holds the same strings.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof MetadataFields.Choice) {
                MetadataFields.Choice that = (MetadataFields.Choice) o;
                // A null value or label matches only null on the other side.
                return this.__typename.equals(that.__typename) && (this.value == null ? that.value == null : this.value.equals(that.value)) && (this.label == null ? that.label == null : this.label.equals(that.label));
            } else {
                return false;
            }
        }

        /**
         * For example, with a __typename hash of 5 and with value and label both null, h is
         * 1000006 after the first step, and each null field then only multiplies h by 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.value == null ? 0 : this.value.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Keeps no state, so the one instance held by MetadataFields.Mapper serves every element
         * of a choices list.
         */
        public static final class Mapper implements ResponseFieldMapper<MetadataFields.Choice> {
            public Mapper() {
            }

            /**
             * Reads the three strings in slot order and builds a Choice from them. A null
             * __typename makes the constructor throw.
             */
            public MetadataFields.Choice map(ResponseReader reader) {
                String __typename = reader.readString(MetadataFields.Choice.$responseFields[0]);
                String value = reader.readString(MetadataFields.Choice.$responseFields[1]);
                String label = reader.readString(MetadataFields.Choice.$responseFields[2]);
                return new MetadataFields.Choice(__typename, value, label);
            }
        }
    }

    /**
     * A child field, in a group of MetadataFields.children().
     */
    public static class Child {
        /**
         * Has the same thirteen slots as MetadataFields, in the same order. Only the element types
         * of the choices and children lists differ, so marshal() and map() index these slots
         * exactly as the outer class does.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("id", "id", (Map) null, true, Collections.emptyList()), ResponseField.forString("value", "value", (Map) null, true, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList()), ResponseField.forString("uiType", "uiType", (Map) null, true, Collections.emptyList()), ResponseField.forString("type", "type", (Map) null, true, Collections.emptyList()), ResponseField.forInt("order", "order", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isTitle", "isTitle", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isDescription", "isDescription", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isMediaAssetId", "isMediaAssetId", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isRepeatable", "isRepeatable", (Map) null, true, Collections.emptyList()), ResponseField.forList("choices", "choices", (Map) null, true, Collections.emptyList()), ResponseField.forList("children", "children", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String id;
        @Nullable
        final String value;
        @Nullable
        final String label;
        @Nullable
        final String uiType;
        @Nullable
        final String type;
        @Nullable
        final Integer order;
        @Nullable
        final Boolean isTitle;
        @Nullable
        final Boolean isDescription;
        @Nullable
        final Boolean isMediaAssetId;
        @Nullable
        final Boolean isRepeatable;
        /**
         * Choices at this level are Choice1, a separate type from Choice even though it holds the
         * same three fields.
         */
        @Nullable
        final List<MetadataFields.Choice1> choices;
        /**
         * Groups of Child1 objects, the next level down.
         */
        @Nullable
        final List<List<MetadataFields.Child1>> children;
        /**
         * This caching trio works as it does in MetadataFields.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Takes the same argument order and applies the same null rule as the MetadataFields
         * constructor, but with Choice1 and Child1 lists.
         */
        public Child(@NotNull String __typename, @Nullable String id, @Nullable String value, @Nullable String label, @Nullable String uiType, @Nullable String type, @Nullable Integer order, @Nullable Boolean isTitle, @Nullable Boolean isDescription, @Nullable Boolean isMediaAssetId, @Nullable Boolean isRepeatable, @Nullable List<MetadataFields.Choice1> choices, @Nullable List<List<MetadataFields.Child1>> children) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.value = value;
            this.label = label;
            this.uiType = uiType;
            this.type = type;
            this.order = order;
            this.isTitle = isTitle;
            this.isDescription = isDescription;
            this.isMediaAssetId = isMediaAssetId;
            this.isRepeatable = isRepeatable;
            this.choices = choices;
            this.children = children;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String id() {
            return this.id;
        }

        @Nullable
        public String value() {
            return this.value;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        @Nullable
        public String uiType() {
            return this.uiType;
        }

        @Nullable
        public String type() {
            return this.type;
        }

        @Nullable
        public Integer order() {
            return this.order;
        }

        @Nullable
        public Boolean isTitle() {
            return this.isTitle;
        }

        @Nullable
        public Boolean isDescription() {
            return this.isDescription;
        }

        @Nullable
        public Boolean isMediaAssetId() {
            return this.isMediaAssetId;
        }

        @Nullable
        public Boolean isRepeatable() {
            return this.isRepeatable;
        }

        @Nullable
        public List<MetadataFields.Choice1> choices() {
            return this.choices;
        }

        @Nullable
        public List<List<MetadataFields.Child1>> children() {
            return this.children;
        }

        /**
         * Writes the thirteen slots the way the MetadataFields marshaller does, but indexes this
         * class's own $responseFields. Its indices must therefore stay in step with this array,
         * not with the outer one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(MetadataFields.Child.$responseFields[0], MetadataFields.Child.this.__typename);
                    writer.writeString(MetadataFields.Child.$responseFields[1], MetadataFields.Child.this.id);
                    writer.writeString(MetadataFields.Child.$responseFields[2], MetadataFields.Child.this.value);
                    writer.writeString(MetadataFields.Child.$responseFields[3], MetadataFields.Child.this.label);
                    writer.writeString(MetadataFields.Child.$responseFields[4], MetadataFields.Child.this.uiType);
                    writer.writeString(MetadataFields.Child.$responseFields[5], MetadataFields.Child.this.type);
                    writer.writeInt(MetadataFields.Child.$responseFields[6], MetadataFields.Child.this.order);
                    writer.writeBoolean(MetadataFields.Child.$responseFields[7], MetadataFields.Child.this.isTitle);
                    writer.writeBoolean(MetadataFields.Child.$responseFields[8], MetadataFields.Child.this.isDescription);
                    writer.writeBoolean(MetadataFields.Child.$responseFields[9], MetadataFields.Child.this.isMediaAssetId);
                    writer.writeBoolean(MetadataFields.Child.$responseFields[10], MetadataFields.Child.this.isRepeatable);
                    // Each element must be a Choice1, and each is written as a nested object by
                    // its own marshaller.
                    writer.writeList(MetadataFields.Child.$responseFields[11], MetadataFields.Child.this.choices, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                MetadataFields.Choice1 _item = (MetadataFields.Choice1) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                    // Uses two nested ListWriters again: one for the groups, then one for the
                    // Child1 objects in each group. Each Child1 is written by its own marshaller,
                    // which goes no deeper than its choices.
                    writer.writeList(MetadataFields.Child.$responseFields[12], MetadataFields.Child.this.children, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                List<MetadataFields.Child1> _item = (List<MetadataFields.Child1>) iterator.next();
                                listItemWriter.writeList(_item, new ResponseWriter.ListWriter() {
                                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                                        Iterator iterator = list.iterator();

                                        while (iterator.hasNext()) {
                                            MetadataFields.Child1 _item = (MetadataFields.Child1) iterator.next();
                                            listItemWriter.writeObject(_item.marshaller());
                                        }

                                    }
                                });
                            }

                        }
                    });
                }
            };
        }

        /**
         * Builds the text once, and nested lists print through the cached toString of Choice1 and
         * Child1.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Child{__typename=" + this.__typename + ", id=" + this.id + ", value=" + this.value + ", label=" + this.label + ", uiType=" + this.uiType + ", type=" + this.type + ", order=" + this.order + ", isTitle=" + this.isTitle + ", isDescription=" + this.isDescription + ", isMediaAssetId=" + this.isMediaAssetId + ", isRepeatable=" + this.isRepeatable + ", choices=" + this.choices + ", children=" + this.children + "}";
            }

            return this.$toString;
        }

        /**
         * Returns true for the same reference and false for anything that is not a Child. A
         * MetadataFields with identical values is therefore unequal to a Child.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof MetadataFields.Child) {
                MetadataFields.Child that = (MetadataFields.Child) o;
                // Compares all thirteen fields with the same null-matches-null rule used by the
                // outer class. The lists recurse into Choice1 and Child1 equality.
                return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.value == null ? that.value == null : this.value.equals(that.value)) && (this.label == null ? that.label == null : this.label.equals(that.label)) && (this.uiType == null ? that.uiType == null : this.uiType.equals(that.uiType)) && (this.type == null ? that.type == null : this.type.equals(that.type)) && (this.order == null ? that.order == null : this.order.equals(that.order)) && (this.isTitle == null ? that.isTitle == null : this.isTitle.equals(that.isTitle)) && (this.isDescription == null ? that.isDescription == null : this.isDescription.equals(that.isDescription)) && (this.isMediaAssetId == null ? that.isMediaAssetId == null : this.isMediaAssetId.equals(that.isMediaAssetId)) && (this.isRepeatable == null ? that.isRepeatable == null : this.isRepeatable.equals(that.isRepeatable)) && (this.choices == null ? that.choices == null : this.choices.equals(that.choices)) && (this.children == null ? that.children == null : this.children.equals(that.children));
            } else {
                return false;
            }
        }

        /**
         * Applies the same multiply-and-XOR fold as MetadataFields.hashCode over this class's
         * thirteen fields, in the order equals uses. A Child and a MetadataFields with matching
         * values may hash alike, and equals still tells them apart.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id == null ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.value == null ? 0 : this.value.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                h *= 1000003;
                h ^= this.uiType == null ? 0 : this.uiType.hashCode();
                h *= 1000003;
                h ^= this.type == null ? 0 : this.type.hashCode();
                h *= 1000003;
                h ^= this.order == null ? 0 : this.order.hashCode();
                h *= 1000003;
                h ^= this.isTitle == null ? 0 : this.isTitle.hashCode();
                h *= 1000003;
                h ^= this.isDescription == null ? 0 : this.isDescription.hashCode();
                h *= 1000003;
                h ^= this.isMediaAssetId == null ? 0 : this.isMediaAssetId.hashCode();
                h *= 1000003;
                h ^= this.isRepeatable == null ? 0 : this.isRepeatable.hashCode();
                h *= 1000003;
                h ^= this.choices == null ? 0 : this.choices.hashCode();
                h *= 1000003;
                h ^= this.children == null ? 0 : this.children.hashCode();
                // Writes the hash before setting the flag, so a reader that sees the flag also
                // sees the value.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Reads one Child. It reuses a single Choice1.Mapper and a single Child1.Mapper for every
         * list item at this level.
         */
        public static final class Mapper implements ResponseFieldMapper<MetadataFields.Child> {
            final MetadataFields.Choice1.Mapper choice1FieldMapper = new MetadataFields.Choice1.Mapper();
            final MetadataFields.Child1.Mapper child1FieldMapper = new MetadataFields.Child1.Mapper();

            public Mapper() {
            }

            /**
             * Reads slots 0 to 12 in order from this class's $responseFields. The reader passed in
             * is positioned on one child object inside a group.
             */
            public MetadataFields.Child map(ResponseReader reader) {
                String __typename = reader.readString(MetadataFields.Child.$responseFields[0]);
                String id = reader.readString(MetadataFields.Child.$responseFields[1]);
                String value = reader.readString(MetadataFields.Child.$responseFields[2]);
                String label = reader.readString(MetadataFields.Child.$responseFields[3]);
                String uiType = reader.readString(MetadataFields.Child.$responseFields[4]);
                String type = reader.readString(MetadataFields.Child.$responseFields[5]);
                Integer order = reader.readInt(MetadataFields.Child.$responseFields[6]);
                Boolean isTitle = reader.readBoolean(MetadataFields.Child.$responseFields[7]);
                Boolean isDescription = reader.readBoolean(MetadataFields.Child.$responseFields[8]);
                Boolean isMediaAssetId = reader.readBoolean(MetadataFields.Child.$responseFields[9]);
                Boolean isRepeatable = reader.readBoolean(MetadataFields.Child.$responseFields[10]);
                // Each choice at this level is read as a nested object and mapped to a Choice1.
                List<MetadataFields.Choice1> choices = reader.readList(MetadataFields.Child.$responseFields[11], new ListReader<MetadataFields.Choice1>() {
                    public MetadataFields.Choice1 read(ResponseReader.ListItemReader listItemReader) {
                        return (MetadataFields.Choice1) listItemReader.readObject(new ObjectReader<MetadataFields.Choice1>() {
                            public MetadataFields.Choice1 read(ResponseReader reader) {
                                return Mapper.this.choice1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Reads the list of groups, then each group's items, mapping every item to a
                // Child1. The nesting matches the two ListWriters in this class's marshaller.
                List<List<MetadataFields.Child1>> children = reader.readList(MetadataFields.Child.$responseFields[12], new ListReader<List<MetadataFields.Child1>>() {
                    public List<MetadataFields.Child1> read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readList(new ListReader<MetadataFields.Child1>() {
                            public MetadataFields.Child1 read(ResponseReader.ListItemReader listItemReader) {
                                return (MetadataFields.Child1) listItemReader.readObject(new ObjectReader<MetadataFields.Child1>() {
                                    public MetadataFields.Child1 read(ResponseReader reader) {
                                        return Mapper.this.child1FieldMapper.map(reader);
                                    }
                                });
                            }
                        });
                    }
                });
                // Builds the Child with the arguments in slot order.
                return new MetadataFields.Child(__typename, id, value, label, uiType, type, order, isTitle, isDescription, isMediaAssetId, isRepeatable, choices, children);
            }
        }
    }

    /**
     * A choice at the Child level, with the same three slots and behaviour as Choice. It is a
     * distinct type, so Child's marshaller and Child.Mapper work only with Choice1.
     */
    public static class Choice1 {
        /**
         * Has slots 0 to 2, holding __typename (required), then value and label (both optional).
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("value", "value", (Map) null, true, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String value;
        @Nullable
        final String label;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename by throwing. value and label may be null.
         */
        public Choice1(@NotNull String __typename, @Nullable String value, @Nullable String label) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.value = value;
            this.label = label;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String value() {
            return this.value;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        /**
         * Writes the three strings in slot order, and is called for each element of Child.choices.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(MetadataFields.Choice1.$responseFields[0], MetadataFields.Choice1.this.__typename);
                    writer.writeString(MetadataFields.Choice1.$responseFields[1], MetadataFields.Choice1.this.value);
                    writer.writeString(MetadataFields.Choice1.$responseFields[2], MetadataFields.Choice1.this.label);
                }
            };
        }

        /**
         * Builds the text on the first call, then returns the cached string.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Choice1{__typename=" + this.__typename + ", value=" + this.value + ", label=" + this.label + "}";
            }

            return this.$toString;
        }

        /**
         * Equality holds only against another Choice1. A Choice or Choice2 holding the same
         * strings is unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof MetadataFields.Choice1) {
                MetadataFields.Choice1 that = (MetadataFields.Choice1) o;
                return this.__typename.equals(that.__typename) && (this.value == null ? that.value == null : this.value.equals(that.value)) && (this.label == null ? that.label == null : this.label.equals(that.label));
            } else {
                return false;
            }
        }

        /**
         * Folds __typename, value and label with the same multiply-by-1000003 and XOR steps as
         * Choice, using 0 for each null field.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.value == null ? 0 : this.value.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Keeps no state, so one instance serves a whole list of Child choices.
         */
        public static final class Mapper implements ResponseFieldMapper<MetadataFields.Choice1> {
            public Mapper() {
            }

            /**
             * Reads the three strings in slot order and builds a Choice1.
             */
            public MetadataFields.Choice1 map(ResponseReader reader) {
                String __typename = reader.readString(MetadataFields.Choice1.$responseFields[0]);
                String value = reader.readString(MetadataFields.Choice1.$responseFields[1]);
                String label = reader.readString(MetadataFields.Choice1.$responseFields[2]);
                return new MetadataFields.Choice1(__typename, value, label);
            }
        }
    }

    /**
     * A child of a Child: the last level the fragment asks for.
     */
    public static class Child1 {
        /**
         * Has twelve slots: the Child fields without children, so slot 11, choices, is the last.
         * map() and marshal() stop there, and no deeper level is read or written.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("id", "id", (Map) null, true, Collections.emptyList()), ResponseField.forString("value", "value", (Map) null, true, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList()), ResponseField.forString("uiType", "uiType", (Map) null, true, Collections.emptyList()), ResponseField.forString("type", "type", (Map) null, true, Collections.emptyList()), ResponseField.forInt("order", "order", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isTitle", "isTitle", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isDescription", "isDescription", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isMediaAssetId", "isMediaAssetId", (Map) null, true, Collections.emptyList()), ResponseField.forBoolean("isRepeatable", "isRepeatable", (Map) null, true, Collections.emptyList()), ResponseField.forList("choices", "choices", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String id;
        @Nullable
        final String value;
        @Nullable
        final String label;
        @Nullable
        final String uiType;
        @Nullable
        final String type;
        @Nullable
        final Integer order;
        @Nullable
        final Boolean isTitle;
        @Nullable
        final Boolean isDescription;
        @Nullable
        final Boolean isMediaAssetId;
        @Nullable
        final Boolean isRepeatable;
        /**
         * Choices at this level are Choice2, a separate type from Choice and Choice1.
         */
        @Nullable
        final List<MetadataFields.Choice2> choices;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Takes twelve arguments in slot order. There is no children parameter, and only
         * __typename is checked for null.
         */
        public Child1(@NotNull String __typename, @Nullable String id, @Nullable String value, @Nullable String label, @Nullable String uiType, @Nullable String type, @Nullable Integer order, @Nullable Boolean isTitle, @Nullable Boolean isDescription, @Nullable Boolean isMediaAssetId, @Nullable Boolean isRepeatable, @Nullable List<MetadataFields.Choice2> choices) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.value = value;
            this.label = label;
            this.uiType = uiType;
            this.type = type;
            this.order = order;
            this.isTitle = isTitle;
            this.isDescription = isDescription;
            this.isMediaAssetId = isMediaAssetId;
            this.isRepeatable = isRepeatable;
            this.choices = choices;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String id() {
            return this.id;
        }

        @Nullable
        public String value() {
            return this.value;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        @Nullable
        public String uiType() {
            return this.uiType;
        }

        @Nullable
        public String type() {
            return this.type;
        }

        @Nullable
        public Integer order() {
            return this.order;
        }

        @Nullable
        public Boolean isTitle() {
            return this.isTitle;
        }

        @Nullable
        public Boolean isDescription() {
            return this.isDescription;
        }

        @Nullable
        public Boolean isMediaAssetId() {
            return this.isMediaAssetId;
        }

        @Nullable
        public Boolean isRepeatable() {
            return this.isRepeatable;
        }

        @Nullable
        public List<MetadataFields.Choice2> choices() {
            return this.choices;
        }

        /**
         * Writes slots 0 to 11 in order. Writing choices is the last step, so the marshalling
         * recursion ends at this class.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(MetadataFields.Child1.$responseFields[0], MetadataFields.Child1.this.__typename);
                    writer.writeString(MetadataFields.Child1.$responseFields[1], MetadataFields.Child1.this.id);
                    writer.writeString(MetadataFields.Child1.$responseFields[2], MetadataFields.Child1.this.value);
                    writer.writeString(MetadataFields.Child1.$responseFields[3], MetadataFields.Child1.this.label);
                    writer.writeString(MetadataFields.Child1.$responseFields[4], MetadataFields.Child1.this.uiType);
                    writer.writeString(MetadataFields.Child1.$responseFields[5], MetadataFields.Child1.this.type);
                    writer.writeInt(MetadataFields.Child1.$responseFields[6], MetadataFields.Child1.this.order);
                    writer.writeBoolean(MetadataFields.Child1.$responseFields[7], MetadataFields.Child1.this.isTitle);
                    writer.writeBoolean(MetadataFields.Child1.$responseFields[8], MetadataFields.Child1.this.isDescription);
                    writer.writeBoolean(MetadataFields.Child1.$responseFields[9], MetadataFields.Child1.this.isMediaAssetId);
                    writer.writeBoolean(MetadataFields.Child1.$responseFields[10], MetadataFields.Child1.this.isRepeatable);
                    // Each element must be a Choice2, and each is written as a nested object
                    // through its own marshaller.
                    writer.writeList(MetadataFields.Child1.$responseFields[11], MetadataFields.Child1.this.choices, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                MetadataFields.Choice2 _item = (MetadataFields.Choice2) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        /**
         * Lists the twelve fields once and caches the text, with choices printed through
         * Choice2.toString.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Child1{__typename=" + this.__typename + ", id=" + this.id + ", value=" + this.value + ", label=" + this.label + ", uiType=" + this.uiType + ", type=" + this.type + ", order=" + this.order + ", isTitle=" + this.isTitle + ", isDescription=" + this.isDescription + ", isMediaAssetId=" + this.isMediaAssetId + ", isRepeatable=" + this.isRepeatable + ", choices=" + this.choices + "}";
            }

            return this.$toString;
        }

        /**
         * Returns true for the same reference and false for anything that is not a Child1.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof MetadataFields.Child1) {
                MetadataFields.Child1 that = (MetadataFields.Child1) o;
                // Compares all twelve fields, where null matches only null, and ends with the
                // choices list compared element by element.
                return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.value == null ? that.value == null : this.value.equals(that.value)) && (this.label == null ? that.label == null : this.label.equals(that.label)) && (this.uiType == null ? that.uiType == null : this.uiType.equals(that.uiType)) && (this.type == null ? that.type == null : this.type.equals(that.type)) && (this.order == null ? that.order == null : this.order.equals(that.order)) && (this.isTitle == null ? that.isTitle == null : this.isTitle.equals(that.isTitle)) && (this.isDescription == null ? that.isDescription == null : this.isDescription.equals(that.isDescription)) && (this.isMediaAssetId == null ? that.isMediaAssetId == null : this.isMediaAssetId.equals(that.isMediaAssetId)) && (this.isRepeatable == null ? that.isRepeatable == null : this.isRepeatable.equals(that.isRepeatable)) && (this.choices == null ? that.choices == null : this.choices.equals(that.choices));
            } else {
                return false;
            }
        }

        /**
         * Applies the same fold as the other field classes over twelve fields. It ends after
         * choices because there is no children field to mix in.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id == null ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.value == null ? 0 : this.value.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                h *= 1000003;
                h ^= this.uiType == null ? 0 : this.uiType.hashCode();
                h *= 1000003;
                h ^= this.type == null ? 0 : this.type.hashCode();
                h *= 1000003;
                h ^= this.order == null ? 0 : this.order.hashCode();
                h *= 1000003;
                h ^= this.isTitle == null ? 0 : this.isTitle.hashCode();
                h *= 1000003;
                h ^= this.isDescription == null ? 0 : this.isDescription.hashCode();
                h *= 1000003;
                h ^= this.isMediaAssetId == null ? 0 : this.isMediaAssetId.hashCode();
                h *= 1000003;
                h ^= this.isRepeatable == null ? 0 : this.isRepeatable.hashCode();
                h *= 1000003;
                h ^= this.choices == null ? 0 : this.choices.hashCode();
                // Writes the hash before the flag, so a thread that sees the flag set also reads
                // the stored value.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Keeps only a Choice2.Mapper, because this level has no nested groups to read.
         */
        public static final class Mapper implements ResponseFieldMapper<MetadataFields.Child1> {
            final MetadataFields.Choice2.Mapper choice2FieldMapper = new MetadataFields.Choice2.Mapper();

            public Mapper() {
            }

            /**
             * Reads slots 0 to 11 in order from this class's $responseFields.
             */
            public MetadataFields.Child1 map(ResponseReader reader) {
                String __typename = reader.readString(MetadataFields.Child1.$responseFields[0]);
                String id = reader.readString(MetadataFields.Child1.$responseFields[1]);
                String value = reader.readString(MetadataFields.Child1.$responseFields[2]);
                String label = reader.readString(MetadataFields.Child1.$responseFields[3]);
                String uiType = reader.readString(MetadataFields.Child1.$responseFields[4]);
                String type = reader.readString(MetadataFields.Child1.$responseFields[5]);
                Integer order = reader.readInt(MetadataFields.Child1.$responseFields[6]);
                Boolean isTitle = reader.readBoolean(MetadataFields.Child1.$responseFields[7]);
                Boolean isDescription = reader.readBoolean(MetadataFields.Child1.$responseFields[8]);
                Boolean isMediaAssetId = reader.readBoolean(MetadataFields.Child1.$responseFields[9]);
                Boolean isRepeatable = reader.readBoolean(MetadataFields.Child1.$responseFields[10]);
                // Each choice is read as a nested object and mapped to a Choice2 by the shared
                // choice2FieldMapper.
                List<MetadataFields.Choice2> choices = reader.readList(MetadataFields.Child1.$responseFields[11], new ListReader<MetadataFields.Choice2>() {
                    public MetadataFields.Choice2 read(ResponseReader.ListItemReader listItemReader) {
                        return (MetadataFields.Choice2) listItemReader.readObject(new ObjectReader<MetadataFields.Choice2>() {
                            public MetadataFields.Choice2 read(ResponseReader reader) {
                                return Mapper.this.choice2FieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Builds the Child1 with the arguments in slot order. This ends the read that
                // started in MetadataFields.Mapper.
                return new MetadataFields.Child1(__typename, id, value, label, uiType, type, order, isTitle, isDescription, isMediaAssetId, isRepeatable, choices);
            }
        }
    }

    /**
     * A choice at the Child1 level, with the same three slots and behaviour as Choice and Choice1
     * but its own type, used only by Child1.
     */
    public static class Choice2 {
        /**
         * Has slots 0 to 2, holding __typename (required), then value and label (both optional).
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("value", "value", (Map) null, true, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String value;
        @Nullable
        final String label;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename by throwing. value and label may be null.
         */
        public Choice2(@NotNull String __typename, @Nullable String value, @Nullable String label) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.value = value;
            this.label = label;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String value() {
            return this.value;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        /**
         * Writes the three strings in slot order, and is called for each element of
         * Child1.choices.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(MetadataFields.Choice2.$responseFields[0], MetadataFields.Choice2.this.__typename);
                    writer.writeString(MetadataFields.Choice2.$responseFields[1], MetadataFields.Choice2.this.value);
                    writer.writeString(MetadataFields.Choice2.$responseFields[2], MetadataFields.Choice2.this.label);
                }
            };
        }

        /**
         * Builds the text on the first call, then returns the cached string.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Choice2{__typename=" + this.__typename + ", value=" + this.value + ", label=" + this.label + "}";
            }

            return this.$toString;
        }

        /**
         * Equality holds only against another Choice2. A Choice or Choice1 holding the same
         * strings is unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof MetadataFields.Choice2) {
                MetadataFields.Choice2 that = (MetadataFields.Choice2) o;
                return this.__typename.equals(that.__typename) && (this.value == null ? that.value == null : this.value.equals(that.value)) && (this.label == null ? that.label == null : this.label.equals(that.label));
            } else {
                return false;
            }
        }

        /**
         * Folds __typename, value and label with the same steps as Choice.hashCode, using 0 for
         * each null field.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.value == null ? 0 : this.value.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Keeps no state, so the one instance held by Child1.Mapper maps every choice in the list.
         */
        public static final class Mapper implements ResponseFieldMapper<MetadataFields.Choice2> {
            public Mapper() {
            }

            /**
             * Reads the three strings in slot order and builds a Choice2. A null __typename makes
             * the constructor throw.
             */
            public MetadataFields.Choice2 map(ResponseReader reader) {
                String __typename = reader.readString(MetadataFields.Choice2.$responseFields[0]);
                String value = reader.readString(MetadataFields.Choice2.$responseFields[1]);
                String label = reader.readString(MetadataFields.Choice2.$responseFields[2]);
                return new MetadataFields.Choice2(__typename, value, label);
            }
        }
    }
}
