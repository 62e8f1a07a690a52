/*
 * Keeps options in a sorted map from each Option to a small map of priority to value, so one
 * option can hold several values, one per priority. getValue and getHighestPriority both take
 * Collections.min over the same priority set, so they always agree on the winning entry. copyOf
 * rebuilds any Options into this form by walking getKeys, getPriorities and getValueWithPriority.
 * forEachWithPrefix walks the sorted keys from a prefix, and either copies each match into a
 * CaptureOptions builder or hands it to a visitor.
 */
package app.adapters;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.callback.OptionCopyVisitor;
import interop.CaptureOptions;

public class OptionsBundle implements Options {
    /**
     * Ordered by PriorityComparator.INSTANCE; forEachWithPrefix relies on this order to start at a
     * prefix and stop at the first key that does not match.
     */
    public final TreeMap<Option<?>, Map<OptionPriority, Object>> options;
    /**
     * Shared instance backed by an empty map.
     */
    public static final OptionsBundle EMPTY = new OptionsBundle(
            new TreeMap<>(PriorityComparator.INSTANCE));

    public OptionsBundle(TreeMap<Option<?>, Map<OptionPriority, Object>> values) {
        options = values;
    }

    /**
     * Returns source itself only when its class is exactly OptionsBundle. A subclass or any other
     * Options is rebuilt into a new TreeMap, with one ArrayMap per option holding every priority
     * it reports; an option with two priorities yields an ArrayMap with two entries. Values go in
     * as the same objects, so the copy shares them with source.
     */
    public static OptionsBundle copyOf(Options source) {
        if (OptionsBundle.class.equals(source.getClass())) {
            return (OptionsBundle) source;
        }

        TreeMap<Option<?>, Map<OptionPriority, Object>> options = new TreeMap<>(
                PriorityComparator.INSTANCE);
        Options bundle = source;
        for (Option<?> option : bundle.getKeys()) {
            Set<OptionPriority> priorities = bundle.getPriorities(option);
            Map<OptionPriority, Object> data = new ArrayMap<>();
            for (OptionPriority priority : priorities) {
                data.put(priority, bundle.getValueWithPriority(option, priority));
            }
            options.put(option, data);
        }
        return new OptionsBundle(options);
    }

    @Override
    public <ValueT> ValueT getValue(Option<ValueT> option) {
        Map<OptionPriority, Object> subMap = options.get(option);
        if (subMap == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }

        // Collections.min uses OptionPriority's natural order, so the smallest priority wins. A
        // present option with an empty priority map would make min throw NoSuchElementException.
        OptionPriority priority = Collections.min(subMap.keySet());
        @SuppressWarnings("unchecked")
        ValueT value = (ValueT) subMap.get(priority);
        return value;
    }

    @Override
    public OptionPriority getHighestPriority(Option<?> option) {
        Map<OptionPriority, Object> subMap = options.get(option);
        if (subMap == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }

        OptionPriority priority = Collections.min(subMap.keySet());
        return priority;
    }

    @Override
    public Set<Option<?>> getKeys() {
        // A read-only view, not a snapshot, so later changes to options show through.
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public <ValueT> ValueT getOrDefault(Option<ValueT> option, ValueT valueWhenMissing) {
        // Only IllegalArgumentException, the absent-option case, falls back to valueWhenMissing; a
        // stored null is returned as null.
        try {
            return getValue(option);
        } catch (IllegalArgumentException e) {
            return valueWhenMissing;
        }
    }

    @Override
    public boolean contains(Option<?> option) {
        return options.containsKey(option);
    }

    @Override
    public void forEachWithPrefix(String prefix, Options.Visitor visitor) {
        // The probe key is built from prefix; tailMap starts the walk at the first stored key the
        // comparator places at or after it.
        OptionKey tailKey = new OptionKey(prefix, Void.class, null);
        for (Map.Entry<Option<?>, Map<OptionPriority, Object>> entry :
                options.tailMap(tailKey).entrySet()) {
            // Keys with the prefix are taken to sit together after the probe, so the first miss
            // ends the walk.
            if (!entry.getKey().getKey().startsWith(prefix)) {
                break; // Reached the end of keys that start with prefix
            }

            Option option = entry.getKey();
            // A copy visitor never stops the walk. Each match is inserted into its builder with
            // the winning priority and value, both read from source rather than from this bundle.
            if (visitor instanceof OptionCopyVisitor) {
                // The visitor copies the option from its source into its builder
                OptionCopyVisitor copyVisitor = (OptionCopyVisitor) visitor;
                CaptureOptions.Builder builder = copyVisitor.builder;
                Options source = copyVisitor.source;
                builder.options.insertOption(option, source.getHighestPriority(option), source.getValue(option));
            } else if (!visitor.onOptionMatched(option)) {
                break; // Any other visitor is called, and stops the iteration by returning false
            }
        }
    }

    @Override
    public <ValueT> ValueT getValueWithPriority(Option<ValueT> option,
                                                OptionPriority priority) {
        Map<OptionPriority, Object> priorityMap = options.get(option);
        if (priorityMap == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }

        // A present option that lacks this exact priority gets its own message naming the
        // priority, so callers can tell the two failures apart.
        if (!priorityMap.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option +
                    " with priority=" + priority);
        }

        @SuppressWarnings("unchecked")
        ValueT value = (ValueT) priorityMap.get(priority);
        return value;
    }

    @Override
    public Set<OptionPriority> getPriorities(Option<?> option) {
        Map<OptionPriority, Object> priorityMap = options.get(option);
        if (priorityMap == null) {
            // An absent option gives an empty set instead of throwing, unlike the other lookups.
            return Collections.emptySet();
        }

        return Collections.unmodifiableSet(priorityMap.keySet());
    }
}
