package com.evnelix.open.getopt;

import com.evnelix.open.getopt.flavors.CommandLineProcessingFlavor;
import com.evnelix.open.getopt.flavors.GnuFlavor;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * The base of a command class: the fields and methods of a subclass annotated with {@link ByFlag} or
 * {@link ByArgument} are its options, which {@link #processParams(String...)} fills or calls from a command line.
 */
public abstract class GetOpt {
    private final String commandName;
    /**
     * The flavor splits each command line before names are looked up, so byName only needs the
     * split forms, such as -v and --name.
     */
    private final CommandLineProcessingFlavor flavor = new GnuFlavor();
    /**
     * Declaration order is kept here, and the usage line, the help and the required check all
     * follow it.
     */
    private final List<OptionSpecification> specifications = new ArrayList<>();
    private final Map<String, OptionSpecification> byName = new HashMap<>();

    /**
     * Reads the options of the subclass.
     *
     * @param commandName the command's name, as shown in the usage line.
     *
     * @throws GetOptSetupException if an option's name, type or converter is wrong.
     */
    protected GetOpt(String commandName) {
        this.commandName = commandName;
        // The walk goes from the concrete class up to, but not including, GetOpt, so options
        // declared in intermediate classes count too. A subclass's options come before its
        // superclass's, and fields before methods.
        for (Class<?> type = getClass(); type != GetOpt.class; type = type.getSuperclass()) {
            Stream.concat(Arrays.stream(type.getDeclaredFields()), Arrays.stream(type.getDeclaredMethods()))
                    .filter(m -> m.isAnnotationPresent(ByFlag.class) || m.isAnnotationPresent(ByArgument.class))
                    .forEach(this::addSpecification);
        }
    }

    private void addSpecification(AccessibleObject target) {
        OptionSpecification spec = new OptionSpecification(target);
        specifications.add(spec);
        for (String name : spec.names) {
            // A name used by two options, or twice by one option, fails at construction rather
            // than when it is parsed.
            if (byName.put(name, spec) != null) {
                throw new GetOptSetupException("The option " + name + " is declared twice");
            }
        }
    }

    /**
     * Fills the option fields and calls the option methods from a command line.
     *
     * @param params the params as provided by the command line.
     *
     * @return the operands: the words that are not options, and all after {@code --}, in order.
     *
     * @throws GetOptUsageException if the command line doesn't fit the options.
     */
    public List<String> processParams(String... params) {
        return processParams(Arrays.asList(params));
    }

    /**
     * As {@link #processParams(String...)}, for a list.
     */
    public List<String> processParams(List<String> params) {
        List<String> operands = new ArrayList<>();
        Set<OptionSpecification> given = new HashSet<>();
        Iterator<String> words = flavor.processParams(params).iterator();
        while (words.hasNext()) {
            String word = words.next();
            // Everything after -- is an operand, even words starting with -. The -- itself is
            // dropped.
            if (word.equals("--")) {
                words.forEachRemaining(operands::add);
            } else if (word.startsWith("-") && (word.length() > 1)) {
                OptionSpecification spec = byName.get(word);
                if (spec == null) {
                    throw new GetOptUsageException("Unknown option " + word);
                }
                String value = null;
                // The next word is always taken as the value, even if it starts with -. For
                // example, --count -4 sets -4.
                if (spec.argumentSpecification == ArgumentSpecification.REQUIRED) {
                    if (!words.hasNext()) {
                        throw new GetOptUsageException("Option " + spec.makeOptionDescriptor() + " needs a value");
                    }
                    value = words.next();
                }
                // A false result from add means this option was already seen in this call. The set
                // is rebuilt on every call, so a second processParams may set the same fields
                // again.
                apply(spec, value, !given.add(spec));
            } else {
                operands.add(word);
            }
        }
        // Required options are checked only after all words are read, so they may appear anywhere
        // on the line.
        for (OptionSpecification spec : specifications) {
            if (spec.required && !given.contains(spec)) {
                throw new GetOptUsageException("Option " + spec.makeOptionDescriptor() + " is required");
            }
        }
        return operands;
    }

    @SuppressWarnings("unchecked")
    private void apply(OptionSpecification spec, String value, boolean again) {
        // A flag always gets TRUE. A converter may throw CommandLineProcessingException here,
        // which stays outside the try below.
        Object converted = (spec.converter == null) ? Boolean.TRUE : spec.converter.convert(value, this, spec);
        try {
            if (spec.target instanceof Method) {
                Method method = (Method) spec.target;
                method.invoke(this, (spec.converter == null) ? new Object[0] : new Object[] {converted});
            } else if (spec.receiver) {
                Field field = (Field) spec.target;
                // A receiver field without an initializer is created on the first value. The first
                // value replaces any default through setResult, and later values are added.
                OptionReceiver<Object> receiver = (OptionReceiver<Object>) field.get(this);
                if (receiver == null) {
                    receiver = new OptionReceiver<>();
                    field.set(this, receiver);
                }
                if (again) {
                    receiver.addResult(converted);
                } else {
                    receiver.setResult(converted);
                }
            } else if (again && (spec.converter != null)) {
                throw new GetOptUsageException("Option " + spec.makeOptionDescriptor() + " was given more than once");
            } else {
                ((Field) spec.target).set(this, converted);
            }
        } catch (IllegalArgumentException e) {
            throw new GetOptUsageException("Option " + spec.makeOptionDescriptor() + ": the value '" + value +
                    "' can't be used", e);
        } catch (IllegalAccessException e) {
            throw new GetOptSetupException(spec.target + " can't be reached", e);
        } catch (InvocationTargetException e) {
            // An unchecked exception from an option method passes through unwrapped; a checked one
            // is wrapped.
            throw (e.getCause() instanceof RuntimeException) ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        }
    }

    /**
     * @return the usage line: the command's name, then each option's name and mnemonic, in brackets where the option
     *     isn't required.
     */
    public String getUsage() {
        StringBuilder usage = new StringBuilder("Usage: ").append(commandName);
        for (OptionSpecification spec : specifications) {
            // Only the first name is shown. Short names are added first, so -n count rather than
            // --count count.
            String option = spec.names.get(0) + (spec.mnemonic.isEmpty() ? "" : " " + spec.mnemonic);
            usage.append(' ').append(spec.required ? option : "[" + option + "]");
        }
        return usage.toString();
    }

    /**
     * @return the usage line, then each option's descriptor and mnemonic with its documentation below.
     */
    public String getHelp() {
        StringBuilder help = new StringBuilder(getUsage()).append('\n');
        for (OptionSpecification spec : specifications) {
            help.append("\n  ").append(spec.makeOptionDescriptor())
                    .append(spec.mnemonic.isEmpty() ? "" : " " + spec.mnemonic)
                    .append("\n      ").append(spec.documentation);
        }
        return help.append('\n').toString();
    }
}
