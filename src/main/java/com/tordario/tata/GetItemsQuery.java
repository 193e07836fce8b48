/*
 * Describes the getItems GraphQL query for the Apollo client runtime: it supplies the query text,
 * a fixed operation id and name, the variables for one call, and the classes that hold the
 * response and rebuild it. Callers fill a Builder, where only groupId is required, and build()
 * passes every value to the constructor, which packs them into a Variables object. That object
 * both exposes a name-to-value map and writes each supplied value through an InputFieldMarshaller.
 * When a response arrives, the runtime asks responseFieldMapper() for a reader, and Data.Mapper
 * walks the tree top-down, each Mapper handing nested objects and list elements to the Mapper of
 * the child class, down to the metadataFields fragment read by MetadataFields. Each response class
 * except the two Fragments holders pairs a $responseFields array with a Mapper that reads by those
 * entries and a marshaller() that writes back by the same entries, and all of them memoize
 * toString and hashCode after the first call.
 */
package com.tordario.tata;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader;
import com.apollographql.apollo.api.ResponseReader.ListReader;
import com.apollographql.apollo.api.ResponseReader.ObjectReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.tordario.tata.fragment.MetadataFields;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// This is GraphQL query class
// in this class we provide queryDocument
public final class GetItemsQuery implements Query<GetItemsQuery.Data, GetItemsQuery.Data, GetItemsQuery.Variables> {
    /**
     * Fixed string returned by operationId(). Nothing in this class computes it from
     * QUERY_DOCUMENT or checks it against that text, so an edit to the query text leaves this
     * value as it is unless it is changed by hand as well.
     */
    public static final String OPERATION_ID = "a1a33703773c4eeb3b656d56225c148da46b9fd245d27dce1a4c109c043b3ccd";
    /**
     * Sent as is to the server. Each field selected here is read through a matching ResponseField
     * entry in the $responseFields array of the nested class that mirrors it, so a field added
     * here without a matching entry there is never read into the Java objects. Two different
     * variables feed arguments named groupId: the top-level getItems groupId argument is bound to
     * $filterByGroupId, while $groupId, the only non-null variable, feeds the workflows(groupId:)
     * argument on every item. The metadataFields fragment nests children two levels deep and is
     * read by MetadataFields, not by the classes below.
     */
    public static final String QUERY_DOCUMENT = "query getItems($page: String, $limit: String, $categoryId: String, $query: String, $filterByGroupId: String, $groupId: String!, $state: String, $assignTo: String, $includeNotAssigned: Boolean, $workflowType: String, $sort: String, $sortOrder: String, $workflowSteps: [String]) {\n"
            + "  getItems(page: $page, limit: $limit, categoryId: $categoryId, query: $query, groupId: $filterByGroupId, state: $state, assignTo: $assignTo, includeNotAssigned: $includeNotAssigned, workflowType: $workflowType, sort: $sort, sortOrder: $sortOrder, workflowSteps: $workflowSteps) {\n"
            + "    __typename\n"
            + "    hits\n"
            + "    items {\n"
            + "      __typename\n"
            + "      id\n"
            + "      title\n"
            + "      description\n"
            + "      createdAt\n"
            + "      updatedAt\n"
            + "      thumbnailUrl\n"
            + "      metadataBusiness {\n"
            + "        __typename\n"
            + "        ...metadataFields\n"
            + "      }\n"
            + "      metadataTechnicals {\n"
            + "        __typename\n"
            + "        ...metadataFields\n"
            + "      }\n"
            + "      categories {\n"
            + "        __typename\n"
            + "        id\n"
            + "        name\n"
            + "      }\n"
            + "      proxyStreamingUrls {\n"
            + "        __typename\n"
            + "        hls\n"
            + "        dash\n"
            + "        standard\n"
            + "      }\n"
            + "      workflows(groupId: $groupId) {\n"
            + "        __typename\n"
            + "        id\n"
            + "        type\n"
            + "        info {\n"
            + "          __typename\n"
            + "          id\n"
            + "          data {\n"
            + "            __typename\n"
            + "            label\n"
            + "            value\n"
            + "          }\n"
            + "        }\n"
            + "        actionList {\n"
            + "          __typename\n"
            + "          id\n"
            + "          label\n"
            + "          actionUrl\n"
            + "          type\n"
            + "          parameters {\n"
            + "            __typename\n"
            + "            value\n"
            + "            humanValue\n"
            + "            key\n"
            + "            label\n"
            + "            field {\n"
            + "              __typename\n"
            + "              dataSource\n"
            + "              dataSourceConfig {\n"
            + "                __typename\n"
            + "                key\n"
            + "                labelKeys\n"
            + "                valuesPath\n"
            + "                labelSeparator\n"
            + "              }\n"
            + "            }\n"
            + "          }\n"
            + "        }\n"
            + "        stepList {\n"
            + "          __typename\n"
            + "          name\n"
            + "          path\n"
            + "          config {\n"
            + "            __typename\n"
            + "            label\n"
            + "            description\n"
            + "          }\n"
            + "          workflowConfig {\n"
            + "            __typename\n"
            + "            label\n"
            + "            description\n"
            + "          }\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment metadataFields on MetadataField {\n"
            + "  __typename\n"
            + "  id\n"
            + "  value\n"
            + "  label\n"
            + "  uiType\n"
            + "  type\n"
            + "  order\n"
            + "  isTitle\n"
            + "  isDescription\n"
            + "  isMediaAssetId\n"
            + "  isRepeatable\n"
            + "  choices {\n"
            + "    __typename\n"
            + "    value\n"
            + "    label\n"
            + "  }\n"
            + "  children {\n"
            + "    __typename\n"
            + "    id\n"
            + "    value\n"
            + "    label\n"
            + "    uiType\n"
            + "    type\n"
            + "    order\n"
            + "    isTitle\n"
            + "    isDescription\n"
            + "    isMediaAssetId\n"
            + "    isRepeatable\n"
            + "    choices {\n"
            + "      __typename\n"
            + "      value\n"
            + "      label\n"
            + "    }\n"
            + "    children {\n"
            + "      __typename\n"
            + "      id\n"
            + "      value\n"
            + "      label\n"
            + "      uiType\n"
            + "      type\n"
            + "      order\n"
            + "      isTitle\n"
            + "      isDescription\n"
            + "      isMediaAssetId\n"
            + "      isRepeatable\n"
            + "      choices {\n"
            + "        __typename\n"
            + "        value\n"
            + "        label\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}";
    /**
     * One shared anonymous OperationName instance returned by name(); the text it gives back
     * matches the operation name declared at the start of QUERY_DOCUMENT, so renaming the
     * operation there means changing this string too.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getItems";
        }
    };
    /**
     * Built once in the constructor and never reassigned, so a given GetItemsQuery object always
     * sends the same variables; a different page, filter or sort needs a new query object, usually
     * from a new Builder.
     */
    private final GetItemsQuery.Variables variables;

    /**
     * Each argument must be a non-null reference. An optional variable that should not be sent is
     * passed as Input.absent(), not as null; only groupId is a plain String, because the query
     * declares $groupId as String! and so it has to be sent on every call. The checks all run
     * before Variables is built, so a null argument throws NullPointerException carrying the
     * message that names it, and no partly built query is left behind.
     */
    public GetItemsQuery(@NotNull Input<String> page, @NotNull Input<String> limit, @NotNull Input<String> categoryId,
            @NotNull Input<String> query, @NotNull Input<String> filterByGroupId, @NotNull String groupId,
            @NotNull Input<String> state, @NotNull Input<String> assignTo, @NotNull Input<Boolean> includeNotAssigned,
            @NotNull Input<String> workflowType, @NotNull Input<String> sort, @NotNull Input<String> sortOrder,
            @NotNull Input<List<String>> workflowSteps) {
        Utils.checkNotNull(page, "page == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(categoryId, "categoryId == null");
        Utils.checkNotNull(query, "query == null");
        Utils.checkNotNull(filterByGroupId, "filterByGroupId == null");
        Utils.checkNotNull(groupId, "groupId == null");
        Utils.checkNotNull(state, "state == null");
        Utils.checkNotNull(assignTo, "assignTo == null");
        Utils.checkNotNull(includeNotAssigned, "includeNotAssigned == null");
        Utils.checkNotNull(workflowType, "workflowType == null");
        Utils.checkNotNull(sort, "sort == null");
        Utils.checkNotNull(sortOrder, "sortOrder == null");
        Utils.checkNotNull(workflowSteps, "workflowSteps == null");
        // Variables receives the values in the same order as the query declares its variables; it
        // is Variables, not this constructor, that decides which of them end up in the value map
        // and in the marshalled request.
        this.variables = new GetItemsQuery.Variables(page, limit, categoryId, query, filterByGroupId, groupId, state,
                assignTo, includeNotAssigned, workflowType, sort, sortOrder, workflowSteps);
    }

    /**
     * Provides the variables passed to the GraphQL query
     */
    public GetItemsQuery.Variables variables() {
        return this.variables;
    }

    /**
     * It returns mapper for given Data
     * In this this case its GetItemsQuery.Data.Mapper
     */
    public ResponseFieldMapper<GetItemsQuery.Data> responseFieldMapper() {
        // Returns a fresh Data.Mapper on every call. Constructing it also constructs the whole
        // chain of child Mappers held in its fields, down to the MetadataFields.Mapper instances
        // inside the two Fragments mappers.
        return new GetItemsQuery.Data.Mapper();
    }

    /**
     * returns a new builder for this query.
     */
    public static GetItemsQuery.Builder builder() {
        return new GetItemsQuery.Builder();
    }

    public com.apollographql.apollo.api.OperationName name() {
        return OPERATION_NAME;
    }

    public java.lang.String operationId() {
        return OPERATION_ID;
    }

    public java.lang.String queryDocument() {
        // Returns the same constant on every call; the runtime sends this text together with the
        // variables written by Variables.marshaller().
        return QUERY_DOCUMENT;
    }


    /**
     * Data is both the raw data type and the wrapped data type in the Query signature, so the
     * object produced by Data.Mapper is handed back to the caller unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Collects variables one call at a time and is reached only through GetItemsQuery.builder(),
     * since its constructor is package-private. Each optional variable starts as Input.absent()
     * and is left out of the request unless a setter replaces it; groupId starts as null and has
     * to be set before build().
     */
    public static final class Builder {
        /**
         * Starts as null in spite of the annotation; the check happens in build(), not here, so a
         * half-filled builder can be passed around freely.
         */
        @NotNull
        private String groupId;
        /**
         * Input.absent() marks a variable as not supplied. Variables skips absent entries
         * entirely, both in valueMap and in the marshaller, so the variable does not appear in the
         * request at all rather than being sent as null.
         */
        private Input<String> page = Input.absent();
        private Input<String> limit = Input.absent();
        private Input<String> categoryId = Input.absent();
        private Input<String> query = Input.absent();
        private Input<String> filterByGroupId = Input.absent();
        private Input<String> state = Input.absent();
        private Input<String> assignTo = Input.absent();
        private Input<Boolean> includeNotAssigned = Input.absent();
        private Input<String> workflowType = Input.absent();
        private Input<String> sort = Input.absent();
        private Input<String> sortOrder = Input.absent();
        private Input<List<String>> workflowSteps = Input.absent();

        Builder() {
        }

        /**
         * Input.fromNullable wraps the value as defined even when it is null. So page(null) sends
         * $page explicitly as null, while never calling page() leaves it absent and omits it.
         * Example: builder().groupId("g").page(null) yields a valueMap with page mapped to null
         * followed by groupId mapped to "g".
         */
        public GetItemsQuery.Builder page(@Nullable String page) {
            this.page = Input.fromNullable(page);
            return this;
        }

        /**
         * Same rule as page(): any call, including one with null, makes limit a defined variable
         * that is sent with the request.
         */
        public GetItemsQuery.Builder limit(@Nullable String limit) {
            this.limit = Input.fromNullable(limit);
            return this;
        }

        public GetItemsQuery.Builder categoryId(@Nullable String categoryId) {
            this.categoryId = Input.fromNullable(categoryId);
            return this;
        }

        public GetItemsQuery.Builder query(@Nullable String query) {
            this.query = Input.fromNullable(query);
            return this;
        }

        /**
         * Sets the variable that the query binds to the top-level getItems groupId argument; it is
         * separate from groupId(), which sets the required $groupId used by workflows on each
         * item.
         */
        public GetItemsQuery.Builder filterByGroupId(@Nullable String filterByGroupId) {
            this.filterByGroupId = Input.fromNullable(filterByGroupId);
            return this;
        }

        /**
         * Stored without a null check, unlike the Input setters further down; a null passed here
         * only fails later, inside build().
         */
        public GetItemsQuery.Builder groupId(@NotNull String groupId) {
            this.groupId = groupId;
            return this;
        }

        public GetItemsQuery.Builder state(@Nullable String state) {
            this.state = Input.fromNullable(state);
            return this;
        }

        public GetItemsQuery.Builder assignTo(@Nullable String assignTo) {
            this.assignTo = Input.fromNullable(assignTo);
            return this;
        }

        /**
         * The Boolean is wrapped the same way as the strings; Variables.marshaller later writes it
         * through writeBoolean rather than writeString, which is the only non-string, non-list
         * variable.
         */
        public GetItemsQuery.Builder includeNotAssigned(@Nullable Boolean includeNotAssigned) {
            this.includeNotAssigned = Input.fromNullable(includeNotAssigned);
            return this;
        }

        public GetItemsQuery.Builder workflowType(@Nullable String workflowType) {
            this.workflowType = Input.fromNullable(workflowType);
            return this;
        }

        public GetItemsQuery.Builder sort(@Nullable String sort) {
            this.sort = Input.fromNullable(sort);
            return this;
        }

        public GetItemsQuery.Builder sortOrder(@Nullable String sortOrder) {
            this.sortOrder = Input.fromNullable(sortOrder);
            return this;
        }

        /**
         * A null list becomes a defined Input holding null; the marshaller then calls writeList
         * with a null ListWriter for it instead of leaving the variable out of the request.
         */
        public GetItemsQuery.Builder workflowSteps(@Nullable List<String> workflowSteps) {
            this.workflowSteps = Input.fromNullable(workflowSteps);
            return this;
        }

        /**
         * The setters ending in Input take a ready-made Input, so Input.absent() can be passed to
         * clear a value set earlier through a plain setter. Only a null Input reference is
         * refused, with a NullPointerException naming the variable.
         */
        public GetItemsQuery.Builder pageInput(@NotNull Input<String> page) {
            this.page = Utils.checkNotNull(page, "page == null");
            return this;
        }

        public GetItemsQuery.Builder limitInput(@NotNull Input<String> limit) {
            this.limit = Utils.checkNotNull(limit, "limit == null");
            return this;
        }

        public GetItemsQuery.Builder categoryIdInput(@NotNull Input<String> categoryId) {
            this.categoryId = Utils.checkNotNull(categoryId, "categoryId == null");
            return this;
        }

        public GetItemsQuery.Builder queryInput(@NotNull Input<String> query) {
            this.query = Utils.checkNotNull(query, "query == null");
            return this;
        }

        public GetItemsQuery.Builder filterByGroupIdInput(@NotNull Input<String> filterByGroupId) {
            this.filterByGroupId = Utils.checkNotNull(filterByGroupId, "filterByGroupId == null");
            return this;
        }

        public GetItemsQuery.Builder stateInput(@NotNull Input<String> state) {
            this.state = Utils.checkNotNull(state, "state == null");
            return this;
        }

        public GetItemsQuery.Builder assignToInput(@NotNull Input<String> assignTo) {
            this.assignTo = Utils.checkNotNull(assignTo, "assignTo == null");
            return this;
        }

        /**
         * Takes the Input<Boolean> unchanged, so a caller can pass Input.absent(), a defined true
         * or false, or a defined null.
         */
        public GetItemsQuery.Builder includeNotAssignedInput(@NotNull Input<Boolean> includeNotAssigned) {
            this.includeNotAssigned = Utils.checkNotNull(includeNotAssigned, "includeNotAssigned == null");
            return this;
        }

        public GetItemsQuery.Builder workflowTypeInput(@NotNull Input<String> workflowType) {
            this.workflowType = Utils.checkNotNull(workflowType, "workflowType == null");
            return this;
        }

        public GetItemsQuery.Builder sortInput(@NotNull Input<String> sort) {
            this.sort = Utils.checkNotNull(sort, "sort == null");
            return this;
        }

        public GetItemsQuery.Builder sortOrderInput(@NotNull Input<String> sortOrder) {
            this.sortOrder = Utils.checkNotNull(sortOrder, "sortOrder == null");
            return this;
        }

        /**
         * Same contract for the list variable: the Input is stored as given, and its defined flag
         * decides later whether workflowSteps is written at all.
         */
        public GetItemsQuery.Builder workflowStepsInput(@NotNull Input<List<String>> workflowSteps) {
            this.workflowSteps = Utils.checkNotNull(workflowSteps, "workflowSteps == null");
            return this;
        }

        /**
         * groupId is the one variable with no default value, so this check throws
         * NullPointerException with the message groupId == null when groupId() was never called or
         * was given null.
         */
        public GetItemsQuery build() {
            Utils.checkNotNull(this.groupId, "groupId == null");
            // The constructor checks every Input again; these builder fields start as
            // Input.absent() and the Input setters refuse null, so those checks pass on this path
            // and only the groupId check above can fail.
            return new GetItemsQuery(this.page, this.limit, this.categoryId, this.query, this.filterByGroupId, this.groupId,
                    this.state, this.assignTo, this.includeNotAssigned, this.workflowType, this.sort, this.sortOrder,
                    this.workflowSteps);
        }
    }

    // It holds data for variable needs to pass to GraphQL
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * Insertion-ordered map holding only the variables that were supplied, filled once by the
         * constructor and read through valueMap(). It is marked transient, so Java serialization
         * of this object would leave it out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final Input<String> page;
        private final Input<String> limit;
        private final Input<String> categoryId;
        private final Input<String> query;
        private final Input<String> filterByGroupId;
        /**
         * Plain String rather than Input, because the value is required by the query and is
         * written unconditionally by both the constructor and the marshaller.
         */
        @NotNull
        private final String groupId;
        private final Input<String> state;
        private final Input<String> assignTo;
        private final Input<Boolean> includeNotAssigned;
        private final Input<String> workflowType;
        private final Input<String> sort;
        private final Input<String> sortOrder;
        private final Input<List<String>> workflowSteps;

        /**
         * Stores every Input, then copies the defined ones into valueMap in the order the query
         * declares its variables, with groupId put in unconditionally between filterByGroupId and
         * state. Example: with only limit "20" and groupId "g" set, the map holds limit then
         * groupId; a query built with page(null) as well would start with page mapped to null.
         */
        Variables(Input<String> page, Input<String> limit, Input<String> categoryId, Input<String> query, Input<String> filterByGroupId, @NotNull String groupId, Input<String> state, Input<String> assignTo, Input<Boolean> includeNotAssigned, Input<String> workflowType, Input<String> sort, Input<String> sortOrder, Input<List<String>> workflowSteps) {
            this.page = page;
            this.limit = limit;
            this.categoryId = categoryId;
            this.query = query;
            this.filterByGroupId = filterByGroupId;
            this.groupId = groupId;
            this.state = state;
            this.assignTo = assignTo;
            this.includeNotAssigned = includeNotAssigned;
            this.workflowType = workflowType;
            this.sort = sort;
            this.sortOrder = sortOrder;
            this.workflowSteps = workflowSteps;
            // defined is true for any Input made by fromNullable, including one that holds null,
            // so a key in valueMap can map to a null value; an absent Input adds no key at all.
            if (page.defined) {
                this.valueMap.put("page", page.value);
            }

            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }

            if (categoryId.defined) {
                this.valueMap.put("categoryId", categoryId.value);
            }

            if (query.defined) {
                this.valueMap.put("query", query.value);
            }

            if (filterByGroupId.defined) {
                this.valueMap.put("filterByGroupId", filterByGroupId.value);
            }

            // Put without any check because the constructor above and build() have already refused
            // a null groupId.
            this.valueMap.put("groupId", groupId);
            if (state.defined) {
                this.valueMap.put("state", state.value);
            }

            if (assignTo.defined) {
                this.valueMap.put("assignTo", assignTo.value);
            }

            if (includeNotAssigned.defined) {
                this.valueMap.put("includeNotAssigned", includeNotAssigned.value);
            }

            if (workflowType.defined) {
                this.valueMap.put("workflowType", workflowType.value);
            }

            if (sort.defined) {
                this.valueMap.put("sort", sort.value);
            }

            if (sortOrder.defined) {
                this.valueMap.put("sortOrder", sortOrder.value);
            }

            if (workflowSteps.defined) {
                this.valueMap.put("workflowSteps", workflowSteps.value);
            }

        }

        /**
         * Returns the Input itself, not the bare value, so callers can tell an absent page from
         * one explicitly set to null by looking at its defined flag.
         */
        public Input<String> page() {
            return this.page;
        }

        public Input<String> limit() {
            return this.limit;
        }

        public Input<String> categoryId() {
            return this.categoryId;
        }

        public Input<String> query() {
            return this.query;
        }

        public Input<String> filterByGroupId() {
            return this.filterByGroupId;
        }

        @NotNull
        public String groupId() {
            return this.groupId;
        }

        public Input<String> state() {
            return this.state;
        }

        public Input<String> assignTo() {
            return this.assignTo;
        }

        public Input<Boolean> includeNotAssigned() {
            return this.includeNotAssigned;
        }

        public Input<String> workflowType() {
            return this.workflowType;
        }

        public Input<String> sort() {
            return this.sort;
        }

        public Input<String> sortOrder() {
            return this.sortOrder;
        }

        public Input<List<String>> workflowSteps() {
            return this.workflowSteps;
        }

        /**
         * Read-only view over the map filled in the constructor; nothing in this class adds to
         * valueMap afterwards, so the view shows the same entries for the lifetime of this object.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the same variables as valueMap, in the same order, but typed: strings through
         * writeString, includeNotAssigned through writeBoolean and workflowSteps as a list. Each
         * call returns a new marshaller object that reads the fields only when marshal runs.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (GetItemsQuery.Variables.this.page.defined) {
                        writer.writeString("page", (String) GetItemsQuery.Variables.this.page.value);
                    }

                    if (GetItemsQuery.Variables.this.limit.defined) {
                        writer.writeString("limit", (String) GetItemsQuery.Variables.this.limit.value);
                    }

                    if (GetItemsQuery.Variables.this.categoryId.defined) {
                        writer.writeString("categoryId", (String) GetItemsQuery.Variables.this.categoryId.value);
                    }

                    if (GetItemsQuery.Variables.this.query.defined) {
                        writer.writeString("query", (String) GetItemsQuery.Variables.this.query.value);
                    }

                    if (GetItemsQuery.Variables.this.filterByGroupId.defined) {
                        writer.writeString("filterByGroupId", (String) GetItemsQuery.Variables.this.filterByGroupId.value);
                    }

                    // Written unconditionally, matching the unconditional put into valueMap above.
                    writer.writeString("groupId", GetItemsQuery.Variables.this.groupId);
                    if (GetItemsQuery.Variables.this.state.defined) {
                        writer.writeString("state", (String) GetItemsQuery.Variables.this.state.value);
                    }

                    if (GetItemsQuery.Variables.this.assignTo.defined) {
                        writer.writeString("assignTo", (String) GetItemsQuery.Variables.this.assignTo.value);
                    }

                    // The only variable written as a Boolean; a defined Input holding null is
                    // passed on as null to writeBoolean.
                    if (GetItemsQuery.Variables.this.includeNotAssigned.defined) {
                        writer.writeBoolean("includeNotAssigned", (Boolean) GetItemsQuery.Variables.this.includeNotAssigned.value);
                    }

                    if (GetItemsQuery.Variables.this.workflowType.defined) {
                        writer.writeString("workflowType", (String) GetItemsQuery.Variables.this.workflowType.value);
                    }

                    if (GetItemsQuery.Variables.this.sort.defined) {
                        writer.writeString("sort", (String) GetItemsQuery.Variables.this.sort.value);
                    }

                    if (GetItemsQuery.Variables.this.sortOrder.defined) {
                        writer.writeString("sortOrder", (String) GetItemsQuery.Variables.this.sortOrder.value);
                    }

                    if (GetItemsQuery.Variables.this.workflowSteps.defined) {
                        // A defined workflowSteps whose value is null is written with a null
                        // ListWriter; otherwise the anonymous ListWriter writes each element as a
                        // string in list order. Example: a list of two step names is written as a
                        // two-element string list in the same order.
                        writer.writeList("workflowSteps", GetItemsQuery.Variables.this.workflowSteps.value != null ? new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                // The iterator is taken when the writer invokes write, so the list
                                // is read at marshal time, not when the Variables object was
                                // built.
                                Iterator iterator = ((List) GetItemsQuery.Variables.this.workflowSteps.value).iterator();

                                while (iterator.hasNext()) {
                                    String _item = (String) iterator.next();
                                    listItemWriter.writeString(_item);
                                }

                            }
                        } : null);
                    }

                }
            };
        }
    }

    /**
     * Holds the workflowConfig object of one step in a workflow's stepList: a required __typename
     * and optional label and description strings.
     */
    public static class WorkflowConfig {
        /**
         * Index order here is the contract shared by marshaller() and Mapper.map: 0 is __typename,
         * the only entry whose optional flag is false, then 1 label and 2 description. Reordering
         * or inserting entries means updating every index used below.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList()), ResponseField.forString("description", "description", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String label;
        @Nullable
        final String description;
        /**
         * $toString, $hashCode and $hashCodeMemoized cache the results of toString() and
         * hashCode(). They are volatile so a value stored by one thread is seen by others; two
         * threads racing on the first call both compute the same result from the final fields.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename is the one required value; a null __typename throws NullPointerException
         * here, which is how a response object lacking it fails during mapping.
         */
        public WorkflowConfig(@NotNull String __typename, @Nullable String label, @Nullable String description) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.label = label;
            this.description = description;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        @Nullable
        public String description() {
            return this.description;
        }

        /**
         * Writes the three fields in $responseFields order; a null label or description is passed
         * to the writer as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(WorkflowConfig.$responseFields[0], WorkflowConfig.this.__typename);
                    writer.writeString(WorkflowConfig.$responseFields[1], WorkflowConfig.this.label);
                    writer.writeString(WorkflowConfig.$responseFields[2], WorkflowConfig.this.description);
                }
            };
        }

        /**
         * Built on first call and reused afterwards; the fields it reads are final, so the cached
         * text keeps matching them.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "WorkflowConfig{__typename=" + this.__typename + ", label=" + this.label + ", description=" + this.description + "}";
            }

            return this.$toString;
        }

        /**
         * Compares __typename directly, since the constructor rules out null, and each optional
         * field with a null-safe test, so two null labels count as equal while a null and a
         * non-null label do not.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.WorkflowConfig) {
                GetItemsQuery.WorkflowConfig that = (GetItemsQuery.WorkflowConfig) o;
                return this.__typename.equals(that.__typename) && (this.label == null ? that.label == null : this.label.equals(that.label)) && (this.description == null ? that.description == null : this.description.equals(that.description));
            } else {
                return false;
            }
        }

        /**
         * Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
         * with null counted as 0. Example: with __typename hashing to 5 and both other fields
         * null, h goes 1, 1000003, 1000006, then is multiplied by 1000003 twice with int overflow,
         * the null fields adding 0 after each multiplication. The result is stored and the flag
         * set, so later calls skip the loop.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                h *= 1000003;
                h ^= this.description == null ? 0 : this.description.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.WorkflowConfig> {
            public Mapper() {
            }

            /**
             * Reads the three fields by their $responseFields entries and passes them straight to
             * the constructor, which rejects a missing __typename.
             */
            public GetItemsQuery.WorkflowConfig map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.WorkflowConfig.$responseFields[0]);
                String label = reader.readString(GetItemsQuery.WorkflowConfig.$responseFields[1]);
                String description = reader.readString(GetItemsQuery.WorkflowConfig.$responseFields[2]);
                return new GetItemsQuery.WorkflowConfig(__typename, label, description);
            }
        }
    }

    /**
     * Same fields as WorkflowConfig but a separate class, bound to the config field of a step.
     * Each equals tests for its own class, so a Config and a WorkflowConfig with identical values
     * are never equal to each other.
     */
    public static class Config {
        /**
         * Same three entries in the same order as WorkflowConfig's array: __typename required at
         * 0, then label at 1 and description at 2, both optional.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList()), ResponseField.forString("description", "description", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String label;
        @Nullable
        final String description;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Like every other response constructor here, it refuses only a null __typename; label and
         * description may be null.
         */
        public Config(@NotNull String __typename, @Nullable String label, @Nullable String description) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.label = label;
            this.description = description;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        @Nullable
        public String description() {
            return this.description;
        }

        /**
         * Writes __typename, label and description through the writer in index order; nothing is
         * skipped for null values.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.Config.$responseFields[0], GetItemsQuery.Config.this.__typename);
                    writer.writeString(GetItemsQuery.Config.$responseFields[1], GetItemsQuery.Config.this.label);
                    writer.writeString(GetItemsQuery.Config.$responseFields[2], GetItemsQuery.Config.this.description);
                }
            };
        }

        /**
         * Cached text in the form Config{__typename=..., label=..., description=...}; null fields
         * print as null.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Config{__typename=" + this.__typename + ", label=" + this.label + ", description=" + this.description + "}";
            }

            return this.$toString;
        }

        /**
         * Null-safe field-by-field comparison; the instanceof test means a subclass instance with
         * equal fields would also compare equal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Config) {
                GetItemsQuery.Config that = (GetItemsQuery.Config) o;
                return this.__typename.equals(that.__typename) && (this.label == null ? that.label == null : this.label.equals(that.label)) && (this.description == null ? that.description == null : this.description.equals(that.description));
            } else {
                return false;
            }
        }

        /**
         * Same multiply-then-XOR mix as WorkflowConfig.hashCode over the same field order, so a
         * Config and a WorkflowConfig with the same values get the same hash code while still
         * being unequal.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                h *= 1000003;
                h ^= this.description == null ? 0 : this.description.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Config> {
            public Mapper() {
            }

            /**
             * Reads by index 0, 1 and 2 and builds the Config; this Mapper holds no state, so one
             * instance can serve every step.
             */
            public GetItemsQuery.Config map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.Config.$responseFields[0]);
                String label = reader.readString(GetItemsQuery.Config.$responseFields[1]);
                String description = reader.readString(GetItemsQuery.Config.$responseFields[2]);
                return new GetItemsQuery.Config(__typename, label, description);
            }
        }
    }

    /**
     * One entry of a workflow's stepList: name and path strings plus two optional nested objects,
     * config and workflowConfig.
     */
    public static class StepList {
        /**
         * Indexes 3 and 4 are built with forObject, so the Mapper reads them with readObject and
         * the marshaller writes them with writeObject; indexes 0 to 2 are strings.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("name", "name", (Map) null, true, Collections.emptyList()), ResponseField.forString("path", "path", (Map) null, true, Collections.emptyList()), ResponseField.forObject("config", "config", (Map) null, true, Collections.emptyList()), ResponseField.forObject("workflowConfig", "workflowConfig", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String name;
        @Nullable
        final String path;
        @Nullable
        final GetItemsQuery.Config config;
        @Nullable
        final GetItemsQuery.WorkflowConfig workflowConfig;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Nested objects are stored as given; either may be null, only __typename is checked.
         */
        public StepList(@NotNull String __typename, @Nullable String name, @Nullable String path, @Nullable GetItemsQuery.Config config, @Nullable GetItemsQuery.WorkflowConfig workflowConfig) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.name = name;
            this.path = path;
            this.config = config;
            this.workflowConfig = workflowConfig;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        @Nullable
        public String path() {
            return this.path;
        }

        @Nullable
        public GetItemsQuery.Config config() {
            return this.config;
        }

        @Nullable
        public GetItemsQuery.WorkflowConfig workflowConfig() {
            return this.workflowConfig;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.StepList.$responseFields[0], GetItemsQuery.StepList.this.__typename);
                    writer.writeString(GetItemsQuery.StepList.$responseFields[1], GetItemsQuery.StepList.this.name);
                    writer.writeString(GetItemsQuery.StepList.$responseFields[2], GetItemsQuery.StepList.this.path);
                    // A null config is written as a null object instead of calling marshaller() on
                    // it; a non-null one writes its own three fields nested under the config key.
                    // The next line treats workflowConfig the same way.
                    writer.writeObject(GetItemsQuery.StepList.$responseFields[3], GetItemsQuery.StepList.this.config != null ? GetItemsQuery.StepList.this.config.marshaller() : null);
                    writer.writeObject(GetItemsQuery.StepList.$responseFields[4], GetItemsQuery.StepList.this.workflowConfig != null ? GetItemsQuery.StepList.this.workflowConfig.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // Includes the nested objects through their own toString, so the first call also
                // fills their caches.
                this.$toString = "StepList{__typename=" + this.__typename + ", name=" + this.name + ", path=" + this.path + ", config=" + this.config + ", workflowConfig=" + this.workflowConfig + "}";
            }

            return this.$toString;
        }

        /**
         * Nested config and workflowConfig are compared with their own equals, so equality is deep
         * across the whole step.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.StepList) {
                GetItemsQuery.StepList that = (GetItemsQuery.StepList) o;
                return this.__typename.equals(that.__typename) && (this.name == null ? that.name == null : this.name.equals(that.name)) && (this.path == null ? that.path == null : this.path.equals(that.path)) && (this.config == null ? that.config == null : this.config.equals(that.config)) && (this.workflowConfig == null ? that.workflowConfig == null : this.workflowConfig.equals(that.workflowConfig));
            } else {
                return false;
            }
        }

        /**
         * Nested objects contribute their own memoized hash codes, so hashing a StepList for the
         * first time also computes and caches those of its config and workflowConfig.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name == null ? 0 : this.name.hashCode();
                h *= 1000003;
                h ^= this.path == null ? 0 : this.path.hashCode();
                h *= 1000003;
                h ^= this.config == null ? 0 : this.config.hashCode();
                h *= 1000003;
                h ^= this.workflowConfig == null ? 0 : this.workflowConfig.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * The two child Mappers are created once per StepList.Mapper and reused for every step it
         * reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.StepList> {
            final GetItemsQuery.Config.Mapper configFieldMapper = new GetItemsQuery.Config.Mapper();
            final GetItemsQuery.WorkflowConfig.Mapper workflowConfigFieldMapper = new GetItemsQuery.WorkflowConfig.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.StepList map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.StepList.$responseFields[0]);
                String name = reader.readString(GetItemsQuery.StepList.$responseFields[1]);
                String path = reader.readString(GetItemsQuery.StepList.$responseFields[2]);
                // The anonymous ObjectReader gets a reader scoped to the nested config object and
                // delegates to configFieldMapper; workflowConfig below is read the same way with
                // workflowConfigFieldMapper.
                GetItemsQuery.Config config = (GetItemsQuery.Config) reader.readObject(GetItemsQuery.StepList.$responseFields[3], new ObjectReader<GetItemsQuery.Config>() {
                    public GetItemsQuery.Config read(ResponseReader reader) {
                        return Mapper.this.configFieldMapper.map(reader);
                    }
                });
                GetItemsQuery.WorkflowConfig workflowConfig = (GetItemsQuery.WorkflowConfig) reader.readObject(GetItemsQuery.StepList.$responseFields[4], new ObjectReader<GetItemsQuery.WorkflowConfig>() {
                    public GetItemsQuery.WorkflowConfig read(ResponseReader reader) {
                        return Mapper.this.workflowConfigFieldMapper.map(reader);
                    }
                });
                // Constructor order is __typename, name, path, config, workflowConfig, the same as
                // the indexes read above.
                return new GetItemsQuery.StepList(__typename, name, path, config, workflowConfig);
            }
        }
    }

    /**
     * Holds the dataSourceConfig object of a Field: a key, two string lists labelKeys and
     * valuesPath, and a labelSeparator string.
     */
    public static class DataSourceConfig {
        /**
         * labelKeys and valuesPath, at indexes 2 and 3, are lists of strings made with forList, so
         * they are read with readList and written with writeList; the other entries are strings.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("key", "key", (Map) null, true, Collections.emptyList()), ResponseField.forList("labelKeys", "labelKeys", (Map) null, true, Collections.emptyList()), ResponseField.forList("valuesPath", "valuesPath", (Map) null, true, Collections.emptyList()), ResponseField.forString("labelSeparator", "labelSeparator", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String key;
        @Nullable
        final List<String> labelKeys;
        @Nullable
        final List<String> valuesPath;
        @Nullable
        final String labelSeparator;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The list arguments are stored as the references passed in; nothing here checks them or
         * their elements.
         */
        public DataSourceConfig(@NotNull String __typename, @Nullable String key, @Nullable List<String> labelKeys, @Nullable List<String> valuesPath, @Nullable String labelSeparator) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.key = key;
            this.labelKeys = labelKeys;
            this.valuesPath = valuesPath;
            this.labelSeparator = labelSeparator;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String key() {
            return this.key;
        }

        @Nullable
        public List<String> labelKeys() {
            return this.labelKeys;
        }

        @Nullable
        public List<String> valuesPath() {
            return this.valuesPath;
        }

        @Nullable
        public String labelSeparator() {
            return this.labelSeparator;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.DataSourceConfig.$responseFields[0], GetItemsQuery.DataSourceConfig.this.__typename);
                    writer.writeString(GetItemsQuery.DataSourceConfig.$responseFields[1], GetItemsQuery.DataSourceConfig.this.key);
                    // The anonymous ListWriter casts each element to String and writes it in list
                    // order; the valuesPath writer below does the same for index 3.
                    writer.writeList(GetItemsQuery.DataSourceConfig.$responseFields[2], GetItemsQuery.DataSourceConfig.this.labelKeys, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                String _item = (String) iterator.next();
                                listItemWriter.writeString(_item);
                            }

                        }
                    });
                    writer.writeList(GetItemsQuery.DataSourceConfig.$responseFields[3], GetItemsQuery.DataSourceConfig.this.valuesPath, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                String _item = (String) iterator.next();
                                listItemWriter.writeString(_item);
                            }

                        }
                    });
                    // labelSeparator is written last, at index 4, after both lists.
                    writer.writeString(GetItemsQuery.DataSourceConfig.$responseFields[4], GetItemsQuery.DataSourceConfig.this.labelSeparator);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "DataSourceConfig{__typename=" + this.__typename + ", key=" + this.key + ", labelKeys=" + this.labelKeys + ", valuesPath=" + this.valuesPath + ", labelSeparator=" + this.labelSeparator + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.DataSourceConfig) {
                GetItemsQuery.DataSourceConfig that = (GetItemsQuery.DataSourceConfig) o;
                // Lists are compared with List.equals, so both order and elements matter. Example:
                // labelKeys [a, b] and [b, a] make two otherwise equal configs unequal.
                return this.__typename.equals(that.__typename) && (this.key == null ? that.key == null : this.key.equals(that.key)) && (this.labelKeys == null ? that.labelKeys == null : this.labelKeys.equals(that.labelKeys)) && (this.valuesPath == null ? that.valuesPath == null : this.valuesPath.equals(that.valuesPath)) && (this.labelSeparator == null ? that.labelSeparator == null : this.labelSeparator.equals(that.labelSeparator));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.key == null ? 0 : this.key.hashCode();
                h *= 1000003;
                // List.hashCode also depends on element order, which keeps hashCode consistent
                // with equals for reordered lists.
                h ^= this.labelKeys == null ? 0 : this.labelKeys.hashCode();
                h *= 1000003;
                h ^= this.valuesPath == null ? 0 : this.valuesPath.hashCode();
                h *= 1000003;
                h ^= this.labelSeparator == null ? 0 : this.labelSeparator.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.DataSourceConfig> {
            public Mapper() {
            }

            public GetItemsQuery.DataSourceConfig map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.DataSourceConfig.$responseFields[0]);
                String key = reader.readString(GetItemsQuery.DataSourceConfig.$responseFields[1]);
                // Each list element is read as a plain string through ListItemReader.readString;
                // valuesPath below is read the same way.
                List<String> labelKeys = reader.readList(GetItemsQuery.DataSourceConfig.$responseFields[2], new ListReader<String>() {
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                List<String> valuesPath = reader.readList(GetItemsQuery.DataSourceConfig.$responseFields[3], new ListReader<String>() {
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                String labelSeparator = reader.readString(GetItemsQuery.DataSourceConfig.$responseFields[4]);
                // The constructor receives the lists as read, with only __typename checked.
                return new GetItemsQuery.DataSourceConfig(__typename, key, labelKeys, valuesPath, labelSeparator);
            }
        }
    }

    /**
     * The field object of a Parameter: a dataSource string and an optional nested
     * DataSourceConfig.
     */
    public static class Field {
        /**
         * Index 2 is the only object entry; dataSourceConfig is read with readObject and written
         * with writeObject.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("dataSource", "dataSource", (Map) null, true, Collections.emptyList()), ResponseField.forObject("dataSourceConfig", "dataSourceConfig", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String dataSource;
        @Nullable
        final GetItemsQuery.DataSourceConfig dataSourceConfig;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Field(@NotNull String __typename, @Nullable String dataSource, @Nullable GetItemsQuery.DataSourceConfig dataSourceConfig) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.dataSource = dataSource;
            this.dataSourceConfig = dataSourceConfig;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String dataSource() {
            return this.dataSource;
        }

        @Nullable
        public GetItemsQuery.DataSourceConfig dataSourceConfig() {
            return this.dataSourceConfig;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.Field.$responseFields[0], GetItemsQuery.Field.this.__typename);
                    writer.writeString(GetItemsQuery.Field.$responseFields[1], GetItemsQuery.Field.this.dataSource);
                    // A null dataSourceConfig is written as a null object; otherwise its
                    // marshaller writes __typename, key, both lists and labelSeparator under this
                    // key.
                    writer.writeObject(GetItemsQuery.Field.$responseFields[2], GetItemsQuery.Field.this.dataSourceConfig != null ? GetItemsQuery.Field.this.dataSourceConfig.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Field{__typename=" + this.__typename + ", dataSource=" + this.dataSource + ", dataSourceConfig=" + this.dataSourceConfig + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Field) {
                GetItemsQuery.Field that = (GetItemsQuery.Field) o;
                // dataSourceConfig is compared with DataSourceConfig.equals, so two fields are
                // equal only when their nested lists match element by element in order.
                return this.__typename.equals(that.__typename) && (this.dataSource == null ? that.dataSource == null : this.dataSource.equals(that.dataSource)) && (this.dataSourceConfig == null ? that.dataSourceConfig == null : this.dataSourceConfig.equals(that.dataSourceConfig));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.dataSource == null ? 0 : this.dataSource.hashCode();
                h *= 1000003;
                // Hashing a Field for the first time computes and caches the hash of its
                // DataSourceConfig too.
                h ^= this.dataSourceConfig == null ? 0 : this.dataSourceConfig.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Field> {
            /**
             * One DataSourceConfig.Mapper per Field.Mapper, reused for every parameter field read
             * through it.
             */
            final GetItemsQuery.DataSourceConfig.Mapper dataSourceConfigFieldMapper = new GetItemsQuery.DataSourceConfig.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.Field map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.Field.$responseFields[0]);
                String dataSource = reader.readString(GetItemsQuery.Field.$responseFields[1]);
                // The nested reader is scoped to the dataSourceConfig object, so the
                // DataSourceConfig Mapper reads its own indexes 0 to 4 there, not the Field's.
                GetItemsQuery.DataSourceConfig dataSourceConfig = (GetItemsQuery.DataSourceConfig) reader.readObject(GetItemsQuery.Field.$responseFields[2], new ObjectReader<GetItemsQuery.DataSourceConfig>() {
                    public GetItemsQuery.DataSourceConfig read(ResponseReader reader) {
                        return Mapper.this.dataSourceConfigFieldMapper.map(reader);
                    }
                });
                return new GetItemsQuery.Field(__typename, dataSource, dataSourceConfig);
            }
        }
    }

    /**
     * One entry of an action's parameters list: value, humanValue, key and label strings plus an
     * optional nested Field.
     */
    public static class Parameter {
        /**
         * Six entries: indexes 0 to 4 are strings and index 5, field, is the only object, so the
         * marshaller and Mapper treat index 5 differently from the rest.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("value", "value", (Map) null, true, Collections.emptyList()), ResponseField.forString("humanValue", "humanValue", (Map) null, true, Collections.emptyList()), ResponseField.forString("key", "key", (Map) null, true, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList()), ResponseField.forObject("field", "field", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String value;
        @Nullable
        final String humanValue;
        @Nullable
        final String key;
        @Nullable
        final String label;
        @Nullable
        final GetItemsQuery.Field field;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Five of the six arguments may be null; only __typename is checked.
         */
        public Parameter(@NotNull String __typename, @Nullable String value, @Nullable String humanValue, @Nullable String key, @Nullable String label, @Nullable GetItemsQuery.Field field) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.value = value;
            this.humanValue = humanValue;
            this.key = key;
            this.label = label;
            this.field = field;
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
        public String humanValue() {
            return this.humanValue;
        }

        @Nullable
        public String key() {
            return this.key;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        @Nullable
        public GetItemsQuery.Field field() {
            return this.field;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.Parameter.$responseFields[0], GetItemsQuery.Parameter.this.__typename);
                    writer.writeString(GetItemsQuery.Parameter.$responseFields[1], GetItemsQuery.Parameter.this.value);
                    writer.writeString(GetItemsQuery.Parameter.$responseFields[2], GetItemsQuery.Parameter.this.humanValue);
                    writer.writeString(GetItemsQuery.Parameter.$responseFields[3], GetItemsQuery.Parameter.this.key);
                    writer.writeString(GetItemsQuery.Parameter.$responseFields[4], GetItemsQuery.Parameter.this.label);
                    // A null field is written as a null object; otherwise Field's marshaller
                    // writes dataSource and its nested config under the field key.
                    writer.writeObject(GetItemsQuery.Parameter.$responseFields[5], GetItemsQuery.Parameter.this.field != null ? GetItemsQuery.Parameter.this.field.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Parameter{__typename=" + this.__typename + ", value=" + this.value + ", humanValue=" + this.humanValue + ", key=" + this.key + ", label=" + this.label + ", field=" + this.field + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Parameter) {
                GetItemsQuery.Parameter that = (GetItemsQuery.Parameter) o;
                // All six fields take part, with field compared deeply through Field and
                // DataSourceConfig equals.
                return this.__typename.equals(that.__typename) && (this.value == null ? that.value == null : this.value.equals(that.value)) && (this.humanValue == null ? that.humanValue == null : this.humanValue.equals(that.humanValue)) && (this.key == null ? that.key == null : this.key.equals(that.key)) && (this.label == null ? that.label == null : this.label.equals(that.label)) && (this.field == null ? that.field == null : this.field.equals(that.field));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.value == null ? 0 : this.value.hashCode();
                h *= 1000003;
                h ^= this.humanValue == null ? 0 : this.humanValue.hashCode();
                h *= 1000003;
                h ^= this.key == null ? 0 : this.key.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                h *= 1000003;
                // field is the last value mixed in, after value, humanValue, key and label, in the
                // same order as equals compares them.
                h ^= this.field == null ? 0 : this.field.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Parameter> {
            /**
             * One Field.Mapper per Parameter.Mapper, reused for every parameter this Mapper reads.
             */
            final GetItemsQuery.Field.Mapper fieldFieldMapper = new GetItemsQuery.Field.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.Parameter map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.Parameter.$responseFields[0]);
                String value = reader.readString(GetItemsQuery.Parameter.$responseFields[1]);
                String humanValue = reader.readString(GetItemsQuery.Parameter.$responseFields[2]);
                String key = reader.readString(GetItemsQuery.Parameter.$responseFields[3]);
                String label = reader.readString(GetItemsQuery.Parameter.$responseFields[4]);
                // The reader passed to the ObjectReader is scoped to the nested field object,
                // which Field.Mapper reads by its own three indexes.
                GetItemsQuery.Field field = (GetItemsQuery.Field) reader.readObject(GetItemsQuery.Parameter.$responseFields[5], new ObjectReader<GetItemsQuery.Field>() {
                    public GetItemsQuery.Field read(ResponseReader reader) {
                        return Mapper.this.fieldFieldMapper.map(reader);
                    }
                });
                return new GetItemsQuery.Parameter(__typename, value, humanValue, key, label, field);
            }
        }
    }

    /**
     * One action in a workflow's actionList: id, label, actionUrl and type strings, and a list of
     * Parameter objects.
     */
    public static class ActionList {
        /**
         * parameters, at index 5, is a list of objects, so it is read element by element with a
         * nested ObjectReader rather than as plain strings.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("id", "id", (Map) null, true, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList()), ResponseField.forString("actionUrl", "actionUrl", (Map) null, true, Collections.emptyList()), ResponseField.forString("type", "type", (Map) null, true, Collections.emptyList()), ResponseField.forList("parameters", "parameters", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String id;
        @Nullable
        final String label;
        @Nullable
        final String actionUrl;
        @Nullable
        final String type;
        @Nullable
        final List<GetItemsQuery.Parameter> parameters;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The parameters list is stored as given; it may be null or empty, and its elements are
         * not checked here.
         */
        public ActionList(@NotNull String __typename, @Nullable String id, @Nullable String label, @Nullable String actionUrl, @Nullable String type, @Nullable List<GetItemsQuery.Parameter> parameters) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.label = label;
            this.actionUrl = actionUrl;
            this.type = type;
            this.parameters = parameters;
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
        public String label() {
            return this.label;
        }

        @Nullable
        public String actionUrl() {
            return this.actionUrl;
        }

        @Nullable
        public String type() {
            return this.type;
        }

        @Nullable
        public List<GetItemsQuery.Parameter> parameters() {
            return this.parameters;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.ActionList.$responseFields[0], GetItemsQuery.ActionList.this.__typename);
                    writer.writeString(GetItemsQuery.ActionList.$responseFields[1], GetItemsQuery.ActionList.this.id);
                    writer.writeString(GetItemsQuery.ActionList.$responseFields[2], GetItemsQuery.ActionList.this.label);
                    writer.writeString(GetItemsQuery.ActionList.$responseFields[3], GetItemsQuery.ActionList.this.actionUrl);
                    writer.writeString(GetItemsQuery.ActionList.$responseFields[4], GetItemsQuery.ActionList.this.type);
                    // Each Parameter writes itself through its own marshaller as one list element,
                    // in list order, so every element must be non-null: a null one throws
                    // NullPointerException at _item.marshaller().
                    writer.writeList(GetItemsQuery.ActionList.$responseFields[5], GetItemsQuery.ActionList.this.parameters, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.Parameter _item = (GetItemsQuery.Parameter) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ActionList{__typename=" + this.__typename + ", id=" + this.id + ", label=" + this.label + ", actionUrl=" + this.actionUrl + ", type=" + this.type + ", parameters=" + this.parameters + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.ActionList) {
                GetItemsQuery.ActionList that = (GetItemsQuery.ActionList) o;
                // parameters is compared with List.equals, which calls Parameter.equals on each
                // pair in order and so recurses down through Field and DataSourceConfig.
                return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.label == null ? that.label == null : this.label.equals(that.label)) && (this.actionUrl == null ? that.actionUrl == null : this.actionUrl.equals(that.actionUrl)) && (this.type == null ? that.type == null : this.type.equals(that.type)) && (this.parameters == null ? that.parameters == null : this.parameters.equals(that.parameters));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id == null ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                h *= 1000003;
                h ^= this.actionUrl == null ? 0 : this.actionUrl.hashCode();
                h *= 1000003;
                h ^= this.type == null ? 0 : this.type.hashCode();
                h *= 1000003;
                // List.hashCode calls hashCode on each Parameter, so hashing an action caches the
                // hash codes of all its parameters along the way.
                h ^= this.parameters == null ? 0 : this.parameters.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.ActionList> {
            /**
             * One Parameter.Mapper per ActionList.Mapper; it also owns the Field and
             * DataSourceConfig Mappers below it.
             */
            final GetItemsQuery.Parameter.Mapper parameterFieldMapper = new GetItemsQuery.Parameter.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.ActionList map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.ActionList.$responseFields[0]);
                String id = reader.readString(GetItemsQuery.ActionList.$responseFields[1]);
                String label = reader.readString(GetItemsQuery.ActionList.$responseFields[2]);
                String actionUrl = reader.readString(GetItemsQuery.ActionList.$responseFields[3]);
                String type = reader.readString(GetItemsQuery.ActionList.$responseFields[4]);
                // readList calls this ListReader once per element; each call wraps the element in
                // readObject so parameterFieldMapper sees a reader for that element alone.
                List<GetItemsQuery.Parameter> parameters = reader.readList(GetItemsQuery.ActionList.$responseFields[5], new ListReader<GetItemsQuery.Parameter>() {
                    public GetItemsQuery.Parameter read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.Parameter) listItemReader.readObject(new ObjectReader<GetItemsQuery.Parameter>() {
                            public GetItemsQuery.Parameter read(ResponseReader reader) {
                                return Mapper.this.parameterFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The actions's fields are passed in index order, 0 to 5.
                return new GetItemsQuery.ActionList(__typename, id, label, actionUrl, type, parameters);
            }
        }
    }

    /**
     * The data object inside an Info entry, holding label and value strings; it is nested under
     * Info and is unrelated to the top-level Data class.
     */
    public static class Data1 {
        /**
         * Same index layout as the other small classes: __typename at 0 is required, label at 1
         * and value at 2 are optional.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("label", "label", (Map) null, true, Collections.emptyList()), ResponseField.forString("value", "value", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String label;
        @Nullable
        final String value;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; label and value may both be null.
         */
        public Data1(@NotNull String __typename, @Nullable String label, @Nullable String value) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.label = label;
            this.value = value;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String label() {
            return this.label;
        }

        @Nullable
        public String value() {
            return this.value;
        }

        /**
         * Writes __typename, label and value in that order under whatever key the enclosing Info
         * writes it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.Data1.$responseFields[0], GetItemsQuery.Data1.this.__typename);
                    writer.writeString(GetItemsQuery.Data1.$responseFields[1], GetItemsQuery.Data1.this.label);
                    writer.writeString(GetItemsQuery.Data1.$responseFields[2], GetItemsQuery.Data1.this.value);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data1{__typename=" + this.__typename + ", label=" + this.label + ", value=" + this.value + "}";
            }

            return this.$toString;
        }

        /**
         * Null-safe comparison of label and value after __typename.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Data1) {
                GetItemsQuery.Data1 that = (GetItemsQuery.Data1) o;
                return this.__typename.equals(that.__typename) && (this.label == null ? that.label == null : this.label.equals(that.label)) && (this.value == null ? that.value == null : this.value.equals(that.value));
            } else {
                return false;
            }
        }

        /**
         * Same three-field mix as Config and WorkflowConfig, so a Data1 with the same __typename
         * and strings in the same positions gets the same hash code as those classes while never
         * being equal to them.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.label == null ? 0 : this.label.hashCode();
                h *= 1000003;
                h ^= this.value == null ? 0 : this.value.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Data1> {
            public Mapper() {
            }

            /**
             * Stateless Mapper; Info.Mapper keeps one instance and reuses it for every info entry.
             */
            public GetItemsQuery.Data1 map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.Data1.$responseFields[0]);
                String label = reader.readString(GetItemsQuery.Data1.$responseFields[1]);
                String value = reader.readString(GetItemsQuery.Data1.$responseFields[2]);
                return new GetItemsQuery.Data1(__typename, label, value);
            }
        }
    }

    /**
     * One entry of a workflow's info list: an id string and an optional nested Data1 object.
     */
    public static class Info {
        /**
         * data, at index 2, is an object entry, so it is read with readObject and written with
         * writeObject.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("id", "id", (Map) null, true, Collections.emptyList()), ResponseField.forObject("data", "data", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String id;
        @Nullable
        final GetItemsQuery.Data1 data;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * data may be null; only __typename is required.
         */
        public Info(@NotNull String __typename, @Nullable String id, @Nullable GetItemsQuery.Data1 data) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.data = data;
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
        public GetItemsQuery.Data1 data() {
            return this.data;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.Info.$responseFields[0], GetItemsQuery.Info.this.__typename);
                    writer.writeString(GetItemsQuery.Info.$responseFields[1], GetItemsQuery.Info.this.id);
                    // A null data is written as a null object; otherwise Data1 writes its label
                    // and value under the data key.
                    writer.writeObject(GetItemsQuery.Info.$responseFields[2], GetItemsQuery.Info.this.data != null ? GetItemsQuery.Info.this.data.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Info{__typename=" + this.__typename + ", id=" + this.id + ", data=" + this.data + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Info) {
                GetItemsQuery.Info that = (GetItemsQuery.Info) o;
                // data is compared through Data1.equals, so two entries are equal when their ids
                // match and their nested label and value both match.
                return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.data == null ? that.data == null : this.data.equals(that.data));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id == null ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.data == null ? 0 : this.data.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Info> {
            /**
             * data1FieldMapper reads the nested data object of each info entry.
             */
            final GetItemsQuery.Data1.Mapper data1FieldMapper = new GetItemsQuery.Data1.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.Info map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.Info.$responseFields[0]);
                String id = reader.readString(GetItemsQuery.Info.$responseFields[1]);
                // The nested reader is scoped to the data object, so Data1.Mapper reads its own
                // three indexes there.
                GetItemsQuery.Data1 data = (GetItemsQuery.Data1) reader.readObject(GetItemsQuery.Info.$responseFields[2], new ObjectReader<GetItemsQuery.Data1>() {
                    public GetItemsQuery.Data1 read(ResponseReader reader) {
                        return Mapper.this.data1FieldMapper.map(reader);
                    }
                });
                return new GetItemsQuery.Info(__typename, id, data);
            }
        }
    }

    /**
     * One workflow attached to an item, as selected under workflows(groupId: $groupId): id and
     * type strings and three object lists, info, actionList and stepList.
     */
    public static class Workflow {
        /**
         * Indexes 3 to 5 are lists of objects. The groupId argument of workflows is declared in
         * the Item array, not here, because it belongs to the field that returns this list.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("id", "id", (Map) null, true, Collections.emptyList()), ResponseField.forString("type", "type", (Map) null, true, Collections.emptyList()), ResponseField.forList("info", "info", (Map) null, true, Collections.emptyList()), ResponseField.forList("actionList", "actionList", (Map) null, true, Collections.emptyList()), ResponseField.forList("stepList", "stepList", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String id;
        @Nullable
        final String type;
        @Nullable
        final List<GetItemsQuery.Info> info;
        @Nullable
        final List<GetItemsQuery.ActionList> actionList;
        @Nullable
        final List<GetItemsQuery.StepList> stepList;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * All three lists are stored as given and may be null; only __typename is checked.
         */
        public Workflow(@NotNull String __typename, @Nullable String id, @Nullable String type, @Nullable List<GetItemsQuery.Info> info, @Nullable List<GetItemsQuery.ActionList> actionList, @Nullable List<GetItemsQuery.StepList> stepList) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.type = type;
            this.info = info;
            this.actionList = actionList;
            this.stepList = stepList;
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
        public String type() {
            return this.type;
        }

        @Nullable
        public List<GetItemsQuery.Info> info() {
            return this.info;
        }

        @Nullable
        public List<GetItemsQuery.ActionList> actionList() {
            return this.actionList;
        }

        @Nullable
        public List<GetItemsQuery.StepList> stepList() {
            return this.stepList;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.Workflow.$responseFields[0], GetItemsQuery.Workflow.this.__typename);
                    writer.writeString(GetItemsQuery.Workflow.$responseFields[1], GetItemsQuery.Workflow.this.id);
                    writer.writeString(GetItemsQuery.Workflow.$responseFields[2], GetItemsQuery.Workflow.this.type);
                    // The three lists are written in the order info, actionList, stepList,
                    // matching indexes 3, 4 and 5, and each element writes itself through its own
                    // marshaller.
                    writer.writeList(GetItemsQuery.Workflow.$responseFields[3], GetItemsQuery.Workflow.this.info, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.Info _item = (GetItemsQuery.Info) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                    writer.writeList(GetItemsQuery.Workflow.$responseFields[4], GetItemsQuery.Workflow.this.actionList, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.ActionList _item = (GetItemsQuery.ActionList) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                    writer.writeList(GetItemsQuery.Workflow.$responseFields[5], GetItemsQuery.Workflow.this.stepList, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.StepList _item = (GetItemsQuery.StepList) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Workflow{__typename=" + this.__typename + ", id=" + this.id + ", type=" + this.type + ", info=" + this.info + ", actionList=" + this.actionList + ", stepList=" + this.stepList + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Workflow) {
                GetItemsQuery.Workflow that = (GetItemsQuery.Workflow) o;
                // Deep comparison of all six fields; the three lists use List.equals, so element
                // order matters in each of them.
                return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.type == null ? that.type == null : this.type.equals(that.type)) && (this.info == null ? that.info == null : this.info.equals(that.info)) && (this.actionList == null ? that.actionList == null : this.actionList.equals(that.actionList)) && (this.stepList == null ? that.stepList == null : this.stepList.equals(that.stepList));
            } else {
                return false;
            }
        }

        /**
         * Covers all six fields. The first call walks every nested element of the three lists
         * through their hashCode methods, and later calls reuse the stored value.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id == null ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.type == null ? 0 : this.type.hashCode();
                h *= 1000003;
                h ^= this.info == null ? 0 : this.info.hashCode();
                h *= 1000003;
                h ^= this.actionList == null ? 0 : this.actionList.hashCode();
                h *= 1000003;
                h ^= this.stepList == null ? 0 : this.stepList.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * One Mapper per child list type, created with this Mapper and reused for every workflow
         * it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Workflow> {
            final GetItemsQuery.Info.Mapper infoFieldMapper = new GetItemsQuery.Info.Mapper();
            final GetItemsQuery.ActionList.Mapper actionListFieldMapper = new GetItemsQuery.ActionList.Mapper();
            final GetItemsQuery.StepList.Mapper stepListFieldMapper = new GetItemsQuery.StepList.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.Workflow map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.Workflow.$responseFields[0]);
                String id = reader.readString(GetItemsQuery.Workflow.$responseFields[1]);
                String type = reader.readString(GetItemsQuery.Workflow.$responseFields[2]);
                // Each info element is wrapped in readObject so infoFieldMapper reads one object
                // at a time; actionList and stepList below follow the same pattern with their own
                // Mappers.
                List<GetItemsQuery.Info> info = reader.readList(GetItemsQuery.Workflow.$responseFields[3], new ListReader<GetItemsQuery.Info>() {
                    public GetItemsQuery.Info read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.Info) listItemReader.readObject(new ObjectReader<GetItemsQuery.Info>() {
                            public GetItemsQuery.Info read(ResponseReader reader) {
                                return Mapper.this.infoFieldMapper.map(reader);
                            }
                        });
                    }
                });
                List<GetItemsQuery.ActionList> actionList = reader.readList(GetItemsQuery.Workflow.$responseFields[4], new ListReader<GetItemsQuery.ActionList>() {
                    public GetItemsQuery.ActionList read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.ActionList) listItemReader.readObject(new ObjectReader<GetItemsQuery.ActionList>() {
                            public GetItemsQuery.ActionList read(ResponseReader reader) {
                                return Mapper.this.actionListFieldMapper.map(reader);
                            }
                        });
                    }
                });
                List<GetItemsQuery.StepList> stepList = reader.readList(GetItemsQuery.Workflow.$responseFields[5], new ListReader<GetItemsQuery.StepList>() {
                    public GetItemsQuery.StepList read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.StepList) listItemReader.readObject(new ObjectReader<GetItemsQuery.StepList>() {
                            public GetItemsQuery.StepList read(ResponseReader reader) {
                                return Mapper.this.stepListFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Arguments follow index order, 0 to 5.
                return new GetItemsQuery.Workflow(__typename, id, type, info, actionList, stepList);
            }
        }
    }

    /**
     * Three optional string lists named hls, dash and standard for an item, plus the required
     * __typename.
     */
    public static class ProxyStreamingUrls {
        /**
         * Indexes 1 to 3 are all string lists, each read with readList and written with writeList.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forList("hls", "hls", (Map) null, true, Collections.emptyList()), ResponseField.forList("dash", "dash", (Map) null, true, Collections.emptyList()), ResponseField.forList("standard", "standard", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final List<String> hls;
        @Nullable
        final List<String> dash;
        @Nullable
        final List<String> standard;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The lists are stored as passed in; any of them may be null.
         */
        public ProxyStreamingUrls(@NotNull String __typename, @Nullable List<String> hls, @Nullable List<String> dash, @Nullable List<String> standard) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.hls = hls;
            this.dash = dash;
            this.standard = standard;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public List<String> hls() {
            return this.hls;
        }

        @Nullable
        public List<String> dash() {
            return this.dash;
        }

        @Nullable
        public List<String> standard() {
            return this.standard;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.ProxyStreamingUrls.$responseFields[0], GetItemsQuery.ProxyStreamingUrls.this.__typename);
                    // Each list gets its own ListWriter that casts elements to String and writes
                    // them in order; dash and standard below repeat this for indexes 2 and 3.
                    writer.writeList(GetItemsQuery.ProxyStreamingUrls.$responseFields[1], GetItemsQuery.ProxyStreamingUrls.this.hls, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                String _item = (String) iterator.next();
                                listItemWriter.writeString(_item);
                            }

                        }
                    });
                    writer.writeList(GetItemsQuery.ProxyStreamingUrls.$responseFields[2], GetItemsQuery.ProxyStreamingUrls.this.dash, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                String _item = (String) iterator.next();
                                listItemWriter.writeString(_item);
                            }

                        }
                    });
                    writer.writeList(GetItemsQuery.ProxyStreamingUrls.$responseFields[3], GetItemsQuery.ProxyStreamingUrls.this.standard, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                String _item = (String) iterator.next();
                                listItemWriter.writeString(_item);
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ProxyStreamingUrls{__typename=" + this.__typename + ", hls=" + this.hls + ", dash=" + this.dash + ", standard=" + this.standard + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.ProxyStreamingUrls) {
                GetItemsQuery.ProxyStreamingUrls that = (GetItemsQuery.ProxyStreamingUrls) o;
                // Each list is compared with List.equals, so the same URLs in a different order
                // make two objects unequal.
                return this.__typename.equals(that.__typename) && (this.hls == null ? that.hls == null : this.hls.equals(that.hls)) && (this.dash == null ? that.dash == null : this.dash.equals(that.dash)) && (this.standard == null ? that.standard == null : this.standard.equals(that.standard));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.hls == null ? 0 : this.hls.hashCode();
                h *= 1000003;
                h ^= this.dash == null ? 0 : this.dash.hashCode();
                h *= 1000003;
                // standard is mixed in last, after hls and dash, in the same order as the array
                // and equals.
                h ^= this.standard == null ? 0 : this.standard.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.ProxyStreamingUrls> {
            public Mapper() {
            }

            public GetItemsQuery.ProxyStreamingUrls map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.ProxyStreamingUrls.$responseFields[0]);
                // Each element is read with readString; the three readList calls run one after
                // another for indexes 1, 2 and 3.
                List<String> hls = reader.readList(GetItemsQuery.ProxyStreamingUrls.$responseFields[1], new ListReader<String>() {
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                List<String> dash = reader.readList(GetItemsQuery.ProxyStreamingUrls.$responseFields[2], new ListReader<String>() {
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                List<String> standard = reader.readList(GetItemsQuery.ProxyStreamingUrls.$responseFields[3], new ListReader<String>() {
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                return new GetItemsQuery.ProxyStreamingUrls(__typename, hls, dash, standard);
            }
        }
    }

    /**
     * One category attached to an item, with optional id and name strings.
     */
    public static class Category {
        /**
         * __typename at 0 is required; id at 1 and name at 2 are optional strings.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("id", "id", (Map) null, true, Collections.emptyList()), ResponseField.forString("name", "name", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final String id;
        @Nullable
        final String name;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * id and name may be null; only __typename is checked.
         */
        public Category(@NotNull String __typename, @Nullable String id, @Nullable String name) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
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
        public String name() {
            return this.name;
        }

        /**
         * Writes the three strings in index order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.Category.$responseFields[0], GetItemsQuery.Category.this.__typename);
                    writer.writeString(GetItemsQuery.Category.$responseFields[1], GetItemsQuery.Category.this.id);
                    writer.writeString(GetItemsQuery.Category.$responseFields[2], GetItemsQuery.Category.this.name);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Category{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Category) {
                GetItemsQuery.Category that = (GetItemsQuery.Category) o;
                // Two categories are equal when __typename, id and name all match, with nulls
                // matching nulls.
                return this.__typename.equals(that.__typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.name == null ? that.name == null : this.name.equals(that.name));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id == null ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.name == null ? 0 : this.name.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Category> {
            public Mapper() {
            }

            /**
             * Stateless; Item.Mapper keeps one instance and reuses it for every element of the
             * categories list.
             */
            public GetItemsQuery.Category map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.Category.$responseFields[0]);
                String id = reader.readString(GetItemsQuery.Category.$responseFields[1]);
                String name = reader.readString(GetItemsQuery.Category.$responseFields[2]);
                return new GetItemsQuery.Category(__typename, id, name);
            }
        }
    }

    /**
     * One element of an item's metadataTechnicals list whose data comes entirely from the
     * metadataFields fragment; only __typename is read directly.
     */
    public static class MetadataTechnical {
        /**
         * Both entries use the response name __typename: index 0 reads the string, and index 1 is
         * a fragment entry whose type condition lists MetadataField, used by readConditional to
         * hand the object's type name to the fragment Mapper.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("MetadataField"))};
        @NotNull
        final String __typename;
        /**
         * Never null; the constructor refuses null and the Fragments.Mapper throws before one
         * could be created without data.
         */
        @NotNull
        private final GetItemsQuery.MetadataTechnical.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null fragments throws NullPointerException just like a
         * null __typename.
         */
        public MetadataTechnical(@NotNull String __typename, @NotNull GetItemsQuery.MetadataTechnical.Fragments fragments) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = (GetItemsQuery.MetadataTechnical.Fragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public GetItemsQuery.MetadataTechnical.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.MetadataTechnical.$responseFields[0], GetItemsQuery.MetadataTechnical.this.__typename);
                    // The fragment's fields are written into the same writer, so they appear at
                    // the same level as __typename instead of under a separate key.
                    GetItemsQuery.MetadataTechnical.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "MetadataTechnical{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.MetadataTechnical) {
                GetItemsQuery.MetadataTechnical that = (GetItemsQuery.MetadataTechnical) o;
                // Compares __typename and then the Fragments holder, which in turn compares the
                // MetadataFields values.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // Uses the Fragments holder's hash code, which is itself derived from the
                // MetadataFields hash code.
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.MetadataTechnical> {
            /**
             * One Fragments.Mapper per MetadataTechnical.Mapper, reused for every element of the
             * list.
             */
            final GetItemsQuery.MetadataTechnical.Fragments.Mapper fragmentsFieldMapper = new GetItemsQuery.MetadataTechnical.Fragments.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.MetadataTechnical map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.MetadataTechnical.$responseFields[0]);
                // readConditional passes the object's type name as conditionalType together with
                // the reader, and fragmentsFieldMapper decides from that name whether
                // metadataFields can be read.
                GetItemsQuery.MetadataTechnical.Fragments fragments = (GetItemsQuery.MetadataTechnical.Fragments) reader.readConditional(GetItemsQuery.MetadataTechnical.$responseFields[1], new ConditionalTypeReader<GetItemsQuery.MetadataTechnical.Fragments>() {
                    public GetItemsQuery.MetadataTechnical.Fragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetItemsQuery.MetadataTechnical(__typename, fragments);
            }
        }

        /**
         * Holds the fragment data of a MetadataTechnical; here that is the one metadataFields
         * fragment.
         */
        public static class Fragments {
            @NotNull
            final MetadataFields metadataFields;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * Refuses null, so a Fragments object always carries MetadataFields data.
             */
            public Fragments(@NotNull MetadataFields metadataFields) {
                this.metadataFields = (MetadataFields) Utils.checkNotNull(metadataFields, "metadataFields == null");
            }

            @NotNull
            public MetadataFields metadataFields() {
                return this.metadataFields;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (GetItemsQuery.MetadataTechnical.Fragments.this.metadataFields != null) {
                            GetItemsQuery.MetadataTechnical.Fragments.this.metadataFields.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{metadataFields=" + this.metadataFields + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof GetItemsQuery.MetadataTechnical.Fragments) {
                    GetItemsQuery.MetadataTechnical.Fragments that = (GetItemsQuery.MetadataTechnical.Fragments) o;
                    // Equality and hashing both delegate to MetadataFields, so two holders are
                    // equal exactly when their MetadataFields values are.
                    return this.metadataFields.equals(that.metadataFields);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.metadataFields.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<GetItemsQuery.MetadataTechnical.Fragments> {
                /**
                 * One MetadataFields.Mapper per Fragments.Mapper, created once and reused.
                 */
                final MetadataFields.Mapper metadataFieldsFieldMapper = new MetadataFields.Mapper();

                public Mapper() {
                }

                /**
                 * Implements FragmentResponseFieldMapper, so it receives the conditional type name
                 * along with the reader instead of the reader alone.
                 */
                @NotNull
                public GetItemsQuery.MetadataTechnical.Fragments map(ResponseReader reader, @NotNull String conditionalType) {
                    MetadataFields metadataFields = null;
                    // Reads metadataFields only when the type name is listed in
                    // MetadataFields.POSSIBLE_TYPES; for any other type name the variable stays
                    // null.
                    if (MetadataFields.POSSIBLE_TYPES.contains(conditionalType)) {
                        metadataFields = this.metadataFieldsFieldMapper.map(reader);
                    }

                    // A null here throws NullPointerException, so an element whose type is outside
                    // POSSIBLE_TYPES makes the whole response fail to map rather than producing an
                    // element without data.
                    return new GetItemsQuery.MetadataTechnical.Fragments((MetadataFields) Utils.checkNotNull(metadataFields, "metadataFields == null"));
                }
            }
        }
    }

    /**
     * Same structure and read path as MetadataTechnical, for the metadataBusiness list. The two
     * are separate types, so their equals never matches across them even with the same fragment
     * data.
     */
    public static class MetadataBusiness {
        /**
         * Same two entries as in MetadataTechnical: the __typename string at 0 and the fragment
         * entry at 1 with the MetadataField type condition.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("MetadataField"))};
        @NotNull
        final String __typename;
        @NotNull
        private final GetItemsQuery.MetadataBusiness.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both __typename and fragments are required; either being null throws
         * NullPointerException.
         */
        public MetadataBusiness(@NotNull String __typename, @NotNull GetItemsQuery.MetadataBusiness.Fragments fragments) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = (GetItemsQuery.MetadataBusiness.Fragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public GetItemsQuery.MetadataBusiness.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.MetadataBusiness.$responseFields[0], GetItemsQuery.MetadataBusiness.this.__typename);
                    // The fragment writes its fields directly after __typename into the same
                    // writer, so they sit beside it rather than nested.
                    GetItemsQuery.MetadataBusiness.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "MetadataBusiness{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.MetadataBusiness) {
                GetItemsQuery.MetadataBusiness that = (GetItemsQuery.MetadataBusiness) o;
                // Equal when the type names match and the Fragments holders hold equal
                // MetadataFields.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.MetadataBusiness> {
            /**
             * Created once with this Mapper and reused for every element of the metadataBusiness
             * list.
             */
            final GetItemsQuery.MetadataBusiness.Fragments.Mapper fragmentsFieldMapper = new GetItemsQuery.MetadataBusiness.Fragments.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.MetadataBusiness map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.MetadataBusiness.$responseFields[0]);
                // The type name read from the response reaches fragmentsFieldMapper as
                // conditionalType, and that Mapper chooses whether to read the fragment.
                GetItemsQuery.MetadataBusiness.Fragments fragments = (GetItemsQuery.MetadataBusiness.Fragments) reader.readConditional(GetItemsQuery.MetadataBusiness.$responseFields[1], new ConditionalTypeReader<GetItemsQuery.MetadataBusiness.Fragments>() {
                    public GetItemsQuery.MetadataBusiness.Fragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetItemsQuery.MetadataBusiness(__typename, fragments);
            }
        }

        /**
         * Holds the metadataFields fragment data for one MetadataBusiness element; it has no
         * $responseFields of its own because its fields come from MetadataFields.
         */
        public static class Fragments {
            @NotNull
            final MetadataFields metadataFields;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull MetadataFields metadataFields) {
                // Refuses null, which keeps metadataFields() non-null for every caller.
                this.metadataFields = (MetadataFields) Utils.checkNotNull(metadataFields, "metadataFields == null");
            }

            @NotNull
            public MetadataFields metadataFields() {
                return this.metadataFields;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (GetItemsQuery.MetadataBusiness.Fragments.this.metadataFields != null) {
                            GetItemsQuery.MetadataBusiness.Fragments.this.metadataFields.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{metadataFields=" + this.metadataFields + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof GetItemsQuery.MetadataBusiness.Fragments) {
                    GetItemsQuery.MetadataBusiness.Fragments that = (GetItemsQuery.MetadataBusiness.Fragments) o;
                    // Delegates to MetadataFields.equals, and hashCode below to
                    // MetadataFields.hashCode, so the two stay consistent with each other.
                    return this.metadataFields.equals(that.metadataFields);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.metadataFields.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<GetItemsQuery.MetadataBusiness.Fragments> {
                final MetadataFields.Mapper metadataFieldsFieldMapper = new MetadataFields.Mapper();

                public Mapper() {
                }

                @NotNull
                public GetItemsQuery.MetadataBusiness.Fragments map(ResponseReader reader, @NotNull String conditionalType) {
                    MetadataFields metadataFields = null;
                    // Only a type name listed in MetadataFields.POSSIBLE_TYPES leads to a read;
                    // otherwise metadataFields stays null.
                    if (MetadataFields.POSSIBLE_TYPES.contains(conditionalType)) {
                        metadataFields = this.metadataFieldsFieldMapper.map(reader);
                    }

                    // Throws NullPointerException when no fragment data was read, failing the
                    // mapping of the whole response for an element of an unlisted type.
                    return new GetItemsQuery.MetadataBusiness.Fragments((MetadataFields) Utils.checkNotNull(metadataFields, "metadataFields == null"));
                }
            }
        }
    }

    /**
     * One element of getItems.items: scalar fields, three object lists, one nested object and the
     * workflows list.
     */
    public static class Item {
        /**
         * Twelve entries. id at index 1 is the only non-optional field besides __typename;
         * createdAt and updatedAt at 4 and 5 are doubles; workflows at 11 carries an argument map
         * binding its groupId argument to the groupId variable, so the runtime can resolve it from
         * the operation variables.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("id", "id", (Map) null, false, Collections.emptyList()), ResponseField.forString("title", "title", (Map) null, true, Collections.emptyList()), ResponseField.forString("description", "description", (Map) null, true, Collections.emptyList()), ResponseField.forDouble("createdAt", "createdAt", (Map) null, true, Collections.emptyList()), ResponseField.forDouble("updatedAt", "updatedAt", (Map) null, true, Collections.emptyList()), ResponseField.forString("thumbnailUrl", "thumbnailUrl", (Map) null, true, Collections.emptyList()), ResponseField.forList("metadataBusiness", "metadataBusiness", (Map) null, true, Collections.emptyList()), ResponseField.forList("metadataTechnicals", "metadataTechnicals", (Map) null, true, Collections.emptyList()), ResponseField.forList("categories", "categories", (Map) null, true, Collections.emptyList()), ResponseField.forObject("proxyStreamingUrls", "proxyStreamingUrls", (Map) null, true, Collections.emptyList()), ResponseField.forList("workflows", "workflows", (Map) new UnmodifiableMapBuilder<String, Object>(1).put("groupId", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "groupId").build()).build(), true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @NotNull
        final String id;
        @Nullable
        final String title;
        @Nullable
        final String description;
        /**
         * Boxed Double so a missing value can be null; it is read with readDouble and written with
         * writeDouble, as is updatedAt.
         */
        @Nullable
        final Double createdAt;
        @Nullable
        final Double updatedAt;
        @Nullable
        final String thumbnailUrl;
        @Nullable
        final List<GetItemsQuery.MetadataBusiness> metadataBusiness;
        @Nullable
        final List<GetItemsQuery.MetadataTechnical> metadataTechnicals;
        @Nullable
        final List<GetItemsQuery.Category> categories;
        @Nullable
        final GetItemsQuery.ProxyStreamingUrls proxyStreamingUrls;
        @Nullable
        final List<GetItemsQuery.Workflow> workflows;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Item(@NotNull String __typename, @NotNull String id, @Nullable String title, @Nullable String description, @Nullable Double createdAt, @Nullable Double updatedAt, @Nullable String thumbnailUrl, @Nullable List<GetItemsQuery.MetadataBusiness> metadataBusiness, @Nullable List<GetItemsQuery.MetadataTechnical> metadataTechnicals, @Nullable List<GetItemsQuery.Category> categories, @Nullable GetItemsQuery.ProxyStreamingUrls proxyStreamingUrls, @Nullable List<GetItemsQuery.Workflow> workflows) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            // id is required along with __typename; an item without an id makes this constructor
            // throw NullPointerException, failing the mapping of the whole response.
            this.id = (String) Utils.checkNotNull(id, "id == null");
            this.title = title;
            this.description = description;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.thumbnailUrl = thumbnailUrl;
            this.metadataBusiness = metadataBusiness;
            this.metadataTechnicals = metadataTechnicals;
            this.categories = categories;
            this.proxyStreamingUrls = proxyStreamingUrls;
            this.workflows = workflows;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public String title() {
            return this.title;
        }

        @Nullable
        public String description() {
            return this.description;
        }

        @Nullable
        public Double createdAt() {
            return this.createdAt;
        }

        @Nullable
        public Double updatedAt() {
            return this.updatedAt;
        }

        @Nullable
        public String thumbnailUrl() {
            return this.thumbnailUrl;
        }

        @Nullable
        public List<GetItemsQuery.MetadataBusiness> metadataBusiness() {
            return this.metadataBusiness;
        }

        @Nullable
        public List<GetItemsQuery.MetadataTechnical> metadataTechnicals() {
            return this.metadataTechnicals;
        }

        @Nullable
        public List<GetItemsQuery.Category> categories() {
            return this.categories;
        }

        @Nullable
        public GetItemsQuery.ProxyStreamingUrls proxyStreamingUrls() {
            return this.proxyStreamingUrls;
        }

        @Nullable
        public List<GetItemsQuery.Workflow> workflows() {
            return this.workflows;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.Item.$responseFields[0], GetItemsQuery.Item.this.__typename);
                    writer.writeString(GetItemsQuery.Item.$responseFields[1], GetItemsQuery.Item.this.id);
                    writer.writeString(GetItemsQuery.Item.$responseFields[2], GetItemsQuery.Item.this.title);
                    writer.writeString(GetItemsQuery.Item.$responseFields[3], GetItemsQuery.Item.this.description);
                    // writeDouble receives the boxed value, so a null timestamp is passed through
                    // as null; the same holds for updatedAt on the next line.
                    writer.writeDouble(GetItemsQuery.Item.$responseFields[4], GetItemsQuery.Item.this.createdAt);
                    writer.writeDouble(GetItemsQuery.Item.$responseFields[5], GetItemsQuery.Item.this.updatedAt);
                    writer.writeString(GetItemsQuery.Item.$responseFields[6], GetItemsQuery.Item.this.thumbnailUrl);
                    // Each list in Item is written with its own ListWriter that lets every element
                    // write itself through its marshaller, in list order; metadataTechnicals,
                    // categories and workflows below follow the same pattern.
                    writer.writeList(GetItemsQuery.Item.$responseFields[7], GetItemsQuery.Item.this.metadataBusiness, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.MetadataBusiness _item = (GetItemsQuery.MetadataBusiness) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                    writer.writeList(GetItemsQuery.Item.$responseFields[8], GetItemsQuery.Item.this.metadataTechnicals, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.MetadataTechnical _item = (GetItemsQuery.MetadataTechnical) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                    writer.writeList(GetItemsQuery.Item.$responseFields[9], GetItemsQuery.Item.this.categories, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.Category _item = (GetItemsQuery.Category) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                    // proxyStreamingUrls is the only single nested object in Item; it is written
                    // with writeObject and null-checked before calling its marshaller, like the
                    // nested objects in the other classes.
                    writer.writeObject(GetItemsQuery.Item.$responseFields[10], GetItemsQuery.Item.this.proxyStreamingUrls != null ? GetItemsQuery.Item.this.proxyStreamingUrls.marshaller() : null);
                    writer.writeList(GetItemsQuery.Item.$responseFields[11], GetItemsQuery.Item.this.workflows, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.Workflow _item = (GetItemsQuery.Workflow) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Item{__typename=" + this.__typename + ", id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", thumbnailUrl=" + this.thumbnailUrl + ", metadataBusiness=" + this.metadataBusiness + ", metadataTechnicals=" + this.metadataTechnicals + ", categories=" + this.categories + ", proxyStreamingUrls=" + this.proxyStreamingUrls + ", workflows=" + this.workflows + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Item) {
                GetItemsQuery.Item that = (GetItemsQuery.Item) o;
                // id is compared without a null test because the constructor rules out null.
                // Equality covers all twelve fields, so two items with the same id but different
                // titles or workflows are unequal.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.description == null ? that.description == null : this.description.equals(that.description)) && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt)) && (this.updatedAt == null ? that.updatedAt == null : this.updatedAt.equals(that.updatedAt)) && (this.thumbnailUrl == null ? that.thumbnailUrl == null : this.thumbnailUrl.equals(that.thumbnailUrl)) && (this.metadataBusiness == null ? that.metadataBusiness == null : this.metadataBusiness.equals(that.metadataBusiness)) && (this.metadataTechnicals == null ? that.metadataTechnicals == null : this.metadataTechnicals.equals(that.metadataTechnicals)) && (this.categories == null ? that.categories == null : this.categories.equals(that.categories)) && (this.proxyStreamingUrls == null ? that.proxyStreamingUrls == null : this.proxyStreamingUrls.equals(that.proxyStreamingUrls)) && (this.workflows == null ? that.workflows == null : this.workflows.equals(that.workflows));
            } else {
                return false;
            }
        }

        /**
         * Mixes all twelve fields in the same order as equals; the first call walks every nested
         * list and object, and later calls return the stored value.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.title == null ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= this.description == null ? 0 : this.description.hashCode();
                h *= 1000003;
                h ^= this.createdAt == null ? 0 : this.createdAt.hashCode();
                h *= 1000003;
                h ^= this.updatedAt == null ? 0 : this.updatedAt.hashCode();
                h *= 1000003;
                h ^= this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode();
                h *= 1000003;
                h ^= this.metadataBusiness == null ? 0 : this.metadataBusiness.hashCode();
                h *= 1000003;
                h ^= this.metadataTechnicals == null ? 0 : this.metadataTechnicals.hashCode();
                h *= 1000003;
                h ^= this.categories == null ? 0 : this.categories.hashCode();
                h *= 1000003;
                h ^= this.proxyStreamingUrls == null ? 0 : this.proxyStreamingUrls.hashCode();
                h *= 1000003;
                h ^= this.workflows == null ? 0 : this.workflows.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Item> {
            /**
             * Five child Mappers, one per nested type, built once with this Mapper and reused for
             * every item read through it.
             */
            final GetItemsQuery.MetadataBusiness.Mapper metadataBusinessFieldMapper = new GetItemsQuery.MetadataBusiness.Mapper();
            final GetItemsQuery.MetadataTechnical.Mapper metadataTechnicalFieldMapper = new GetItemsQuery.MetadataTechnical.Mapper();
            final GetItemsQuery.Category.Mapper categoryFieldMapper = new GetItemsQuery.Category.Mapper();
            final GetItemsQuery.ProxyStreamingUrls.Mapper proxyStreamingUrlsFieldMapper = new GetItemsQuery.ProxyStreamingUrls.Mapper();
            final GetItemsQuery.Workflow.Mapper workflowFieldMapper = new GetItemsQuery.Workflow.Mapper();

            public Mapper() {
            }

            /**
             * Reads fields in index order, 0 to 11, and passes them to the constructor in the same
             * order; the constructor then enforces the two required values.
             */
            public GetItemsQuery.Item map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.Item.$responseFields[0]);
                String id = reader.readString(GetItemsQuery.Item.$responseFields[1]);
                String title = reader.readString(GetItemsQuery.Item.$responseFields[2]);
                String description = reader.readString(GetItemsQuery.Item.$responseFields[3]);
                Double createdAt = reader.readDouble(GetItemsQuery.Item.$responseFields[4]);
                Double updatedAt = reader.readDouble(GetItemsQuery.Item.$responseFields[5]);
                String thumbnailUrl = reader.readString(GetItemsQuery.Item.$responseFields[6]);
                // Each element of the metadataBusiness list is wrapped in readObject so
                // metadataBusinessFieldMapper reads one element at a time, and that Mapper in turn
                // runs the fragment read.
                List<GetItemsQuery.MetadataBusiness> metadataBusiness = reader.readList(GetItemsQuery.Item.$responseFields[7], new ListReader<GetItemsQuery.MetadataBusiness>() {
                    public GetItemsQuery.MetadataBusiness read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.MetadataBusiness) listItemReader.readObject(new ObjectReader<GetItemsQuery.MetadataBusiness>() {
                            public GetItemsQuery.MetadataBusiness read(ResponseReader reader) {
                                return Mapper.this.metadataBusinessFieldMapper.map(reader);
                            }
                        });
                    }
                });
                List<GetItemsQuery.MetadataTechnical> metadataTechnicals = reader.readList(GetItemsQuery.Item.$responseFields[8], new ListReader<GetItemsQuery.MetadataTechnical>() {
                    public GetItemsQuery.MetadataTechnical read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.MetadataTechnical) listItemReader.readObject(new ObjectReader<GetItemsQuery.MetadataTechnical>() {
                            public GetItemsQuery.MetadataTechnical read(ResponseReader reader) {
                                return Mapper.this.metadataTechnicalFieldMapper.map(reader);
                            }
                        });
                    }
                });
                List<GetItemsQuery.Category> categories = reader.readList(GetItemsQuery.Item.$responseFields[9], new ListReader<GetItemsQuery.Category>() {
                    public GetItemsQuery.Category read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.Category) listItemReader.readObject(new ObjectReader<GetItemsQuery.Category>() {
                            public GetItemsQuery.Category read(ResponseReader reader) {
                                return Mapper.this.categoryFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The only readObject call in this method; the nested reader is scoped to
                // proxyStreamingUrls, whose Mapper reads its three string lists.
                GetItemsQuery.ProxyStreamingUrls proxyStreamingUrls = (GetItemsQuery.ProxyStreamingUrls) reader.readObject(GetItemsQuery.Item.$responseFields[10], new ObjectReader<GetItemsQuery.ProxyStreamingUrls>() {
                    public GetItemsQuery.ProxyStreamingUrls read(ResponseReader reader) {
                        return Mapper.this.proxyStreamingUrlsFieldMapper.map(reader);
                    }
                });
                // The workflows list is read with the $responseFields entry that carries the
                // groupId argument binding.
                List<GetItemsQuery.Workflow> workflows = reader.readList(GetItemsQuery.Item.$responseFields[11], new ListReader<GetItemsQuery.Workflow>() {
                    public GetItemsQuery.Workflow read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.Workflow) listItemReader.readObject(new ObjectReader<GetItemsQuery.Workflow>() {
                            public GetItemsQuery.Workflow read(ResponseReader reader) {
                                return Mapper.this.workflowFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetItemsQuery.Item(__typename, id, title, description, createdAt, updatedAt, thumbnailUrl, metadataBusiness, metadataTechnicals, categories, proxyStreamingUrls, workflows);
            }
        }
    }

    /**
     * Result of the top-level getItems field: an Integer hits and the items list.
     */
    public static class GetItems {
        /**
         * hits is made with forInt, so it is read with readInt and written with writeInt; items at
         * index 2 is a list of Item objects.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forInt("hits", "hits", (Map) null, true, Collections.emptyList()), ResponseField.forList("items", "items", (Map) null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final Integer hits;
        @Nullable
        final List<GetItemsQuery.Item> items;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * hits and items may both be null; only __typename is required.
         */
        public GetItems(@NotNull String __typename, @Nullable Integer hits, @Nullable List<GetItemsQuery.Item> items) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.hits = hits;
            this.items = items;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Integer hits() {
            return this.hits;
        }

        @Nullable
        public List<GetItemsQuery.Item> items() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetItemsQuery.GetItems.$responseFields[0], GetItemsQuery.GetItems.this.__typename);
                    // A null hits is passed to writeInt as null; the items list below is written
                    // element by element through each Item's marshaller.
                    writer.writeInt(GetItemsQuery.GetItems.$responseFields[1], GetItemsQuery.GetItems.this.hits);
                    writer.writeList(GetItemsQuery.GetItems.$responseFields[2], GetItemsQuery.GetItems.this.items, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                GetItemsQuery.Item _item = (GetItemsQuery.Item) iterator.next();
                                listItemWriter.writeObject(_item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "GetItems{__typename=" + this.__typename + ", hits=" + this.hits + ", items=" + this.items + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.GetItems) {
                GetItemsQuery.GetItems that = (GetItemsQuery.GetItems) o;
                // Compares hits with Integer.equals and items with List.equals, so two results are
                // equal only when every item matches in the same order.
                return this.__typename.equals(that.__typename) && (this.hits == null ? that.hits == null : this.hits.equals(that.hits)) && (this.items == null ? that.items == null : this.items.equals(that.items));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.hits == null ? 0 : this.hits.hashCode();
                h *= 1000003;
                // Hashing the items list computes, and caches, the hash code of every Item and
                // everything nested under it on the first call.
                h ^= this.items == null ? 0 : this.items.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.GetItems> {
            /**
             * One Item.Mapper per GetItems.Mapper; it owns every Mapper below Item, so it is built
             * once and reused for every element of items.
             */
            final GetItemsQuery.Item.Mapper itemFieldMapper = new GetItemsQuery.Item.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.GetItems map(ResponseReader reader) {
                String __typename = reader.readString(GetItemsQuery.GetItems.$responseFields[0]);
                Integer hits = reader.readInt(GetItemsQuery.GetItems.$responseFields[1]);
                // readList calls the ListReader once per item; each item is wrapped in readObject
                // so itemFieldMapper reads one item object at a time.
                List<GetItemsQuery.Item> items = reader.readList(GetItemsQuery.GetItems.$responseFields[2], new ListReader<GetItemsQuery.Item>() {
                    public GetItemsQuery.Item read(ResponseReader.ListItemReader listItemReader) {
                        return (GetItemsQuery.Item) listItemReader.readObject(new ObjectReader<GetItemsQuery.Item>() {
                            public GetItemsQuery.Item read(ResponseReader reader) {
                                return Mapper.this.itemFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetItemsQuery.GetItems(__typename, hits, items);
            }
        }
    }

    /**
     * Root of the response tree, implementing Operation.Data; it holds the single top-level field
     * getItems, which may be null.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * The argument map lists the twelve arguments of getItems, each bound to the variable of
         * the same name except groupId, which is bound to filterByGroupId. $groupId is not here
         * because it belongs to the workflows field in Item.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("getItems", "getItems", (Map) (new UnmodifiableMapBuilder(12)).put("page", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "page").build()).put("limit", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "limit").build()).put("categoryId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "categoryId").build()).put("query", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "query").build()).put("groupId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "filterByGroupId").build()).put("state", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "state").build()).put("assignTo", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "assignTo").build()).put("includeNotAssigned", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "includeNotAssigned").build()).put("workflowType", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "workflowType").build()).put("sort", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "sort").build()).put("sortOrder", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "sortOrder").build()).put("workflowSteps", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "workflowSteps").build()).build(), true, Collections.emptyList())};
        @Nullable
        final GetItemsQuery.GetItems getItems;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Accepts null, matching the optional flag on getItems in $responseFields; there is no
         * required field at this level.
         */
        public Data(@Nullable GetItemsQuery.GetItems getItems) {
            this.getItems = getItems;
        }

        @Nullable
        public GetItemsQuery.GetItems getItems() {
            return this.getItems;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null getItems is written as a null object; otherwise GetItems writes hits
                    // and the whole items tree beneath the getItems key.
                    writer.writeObject(GetItemsQuery.Data.$responseFields[0], GetItemsQuery.Data.this.getItems != null ? GetItemsQuery.Data.this.getItems.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{getItems=" + this.getItems + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetItemsQuery.Data) {
                GetItemsQuery.Data that = (GetItemsQuery.Data) o;
                // Compares only getItems, deeply through GetItems.equals, so two Data objects with
                // null getItems are equal to each other.
                return this.getItems == null ? that.getItems == null : this.getItems.equals(that.getItems);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Example: with getItems null, h is 1 multiplied by 1000003, giving 1000003, then
                // XORed with 0, so the stored hash is 1000003.
                h ^= this.getItems == null ? 0 : this.getItems.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetItemsQuery.Data> {
            /**
             * Creating this Mapper builds the whole Mapper chain: GetItems.Mapper creates
             * Item.Mapper, which creates the Mappers for metadata, categories, streaming URLs and
             * workflows, and those create theirs in turn.
             */
            final GetItemsQuery.GetItems.Mapper getItemsFieldMapper = new GetItemsQuery.GetItems.Mapper();

            public Mapper() {
            }

            public GetItemsQuery.Data map(ResponseReader reader) {
                // Entry point of reading: every nested Mapper runs inside this one readObject
                // call, scoped to the getItems object.
                GetItemsQuery.GetItems getItems = (GetItemsQuery.GetItems) reader.readObject(GetItemsQuery.Data.$responseFields[0], new ObjectReader<GetItemsQuery.GetItems>() {
                    public GetItemsQuery.GetItems read(ResponseReader reader) {
                        return Mapper.this.getItemsFieldMapper.map(reader);
                    }
                });
                // The runtime receives this object and, through wrapData, passes it to the caller
                // unchanged.
                return new GetItemsQuery.Data(getItems);
            }
        }
    }
}
