/*
 * Turns one annotated field or method into an option. The constructor reads ByArgument first and
 * falls back to ByFlag, and addNames checks and stores the names. For an argument it picks a
 * converter, either the one named in the annotation or the default for the target's type, and
 * creates it through its no-argument constructor; flags take no value and get no converter. GetOpt
 * reads the package-private fields while parsing, and a wrong declaration fails here with
 * GetOptSetupException when the command is built.
 */
package com.evnelix.open.getopt;

import com.evnelix.open.getopt.converters.BooleanConverter;
import com.evnelix.open.getopt.converters.ByteConverter;
import com.evnelix.open.getopt.converters.CharConverter;
import com.evnelix.open.getopt.converters.IntegerConverter;
import com.evnelix.open.getopt.converters.LongConverter;
import com.evnelix.open.getopt.converters.ShortConverter;
import com.evnelix.open.getopt.converters.StringConverter;
import com.evnelix.open.getopt.converters.UseTheDefaultConverter;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One option of a command: what the {@link ByFlag} or {@link ByArgument} on a field or method says, the argument it
 * takes, the converter for its value and the field or method it is targeted at.
 */
public class OptionSpecification {
    /**
     * Keyed by Type so a field's generic type can be looked up directly; a parameterized type such
     * as List<String>, or any type not listed such as Double, finds nothing and setup fails.
     */
    private static final Map<Type, Class<? extends TypeConverter>> DEFAULT_CONVERTERS = Map.ofEntries(
            Map.entry(String.class, StringConverter.class),
            Map.entry(boolean.class, BooleanConverter.class), Map.entry(Boolean.class, BooleanConverter.class),
            Map.entry(byte.class, ByteConverter.class), Map.entry(Byte.class, ByteConverter.class),
            Map.entry(char.class, CharConverter.class), Map.entry(Character.class, CharConverter.class),
            Map.entry(int.class, IntegerConverter.class), Map.entry(Integer.class, IntegerConverter.class),
            Map.entry(long.class, LongConverter.class), Map.entry(Long.class, LongConverter.class),
            Map.entry(short.class, ShortConverter.class), Map.entry(Short.class, ShortConverter.class));

    /**
     * Short names come first, then long ones, each in annotation order; getUsage shows only the
     * first.
     */
    final List<String> names = new ArrayList<>();
    final String mnemonic;
    final String documentation;
    final boolean required;
    final ArgumentSpecification argumentSpecification;
    /**
     * Null for flags, which GetOpt.apply takes as the value true or as a call with no arguments.
     */
    final TypeConverter<?> converter;
    final AccessibleObject target;
    /** Whether the target is a field of type OptionReceiver, which collects every value given. */
    final boolean receiver;

    OptionSpecification(AccessibleObject target) {
        this.target = target;
        // Lets GetOpt set private fields and call private methods later without
        // IllegalAccessException.
        target.setAccessible(true);
        ByArgument argument = target.getAnnotation(ByArgument.class);
        Type type;
        // ByArgument wins when a member carries both annotations; GetOpt only passes members with
        // one of them, so flag below isn't null.
        if (argument == null) {
            ByFlag flag = target.getAnnotation(ByFlag.class);
            addNames(flag.shortOpt(), flag.longOpt());
            mnemonic = "";
            documentation = flag.documentation();
            required = false;
            argumentSpecification = ArgumentSpecification.NONE;
            converter = null;
            receiver = false;
            type = (target instanceof Field) ? ((Field) target).getType() : null;
            // For a method the parameter count decides, for a field its type: a String field or a
            // one-parameter method is rejected.
            if ((target instanceof Method) ? (((Method) target).getParameterCount() != 0)
                    : ((type != boolean.class) && (type != Boolean.class))) {
                throw new GetOptSetupException(target + ": a @ByFlag field must be boolean, a method take nothing");
            }
            // Every final field is set by now; the rest concerns only ByArgument.
            return;
        }
        addNames(argument.shortOpt(), argument.longOpt());
        mnemonic = argument.mnemonic();
        documentation = argument.documentation();
        required = argument.required();
        argumentSpecification = ArgumentSpecification.REQUIRED;
        if (target instanceof Method) {
            Method method = (Method) target;
            if (method.getParameterCount() != 1) {
                throw new GetOptSetupException(method + ": a @ByArgument method must take one parameter");
            }
            type = method.getGenericParameterTypes()[0];
            receiver = false;
        } else {
            Field field = (Field) target;
            // Only a field declared exactly as OptionReceiver counts; a field declared as a
            // subclass doesn't.
            receiver = field.getType() == OptionReceiver.class;
            type = field.getGenericType();
            if (receiver) {
                // The converter fits the element type: OptionReceiver<Long> gives Long and so
                // LongConverter, while a raw OptionReceiver gives Object, which has no default.
                type = (type instanceof ParameterizedType)
                        ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            }
        }
        Class<? extends TypeConverter> converterClass = argument.converter();
        if (converterClass == UseTheDefaultConverter.class) {
            converterClass = DEFAULT_CONVERTERS.get(type);
            if (converterClass == null) {
                throw new GetOptSetupException(target + ": no converter for " + type.getTypeName());
            }
        }
        try {
            // The converter needs a no-argument constructor, which may be private; an interface
            // such as TypeConverter itself has none and ends as a setup error.
            Constructor<? extends TypeConverter> constructor = converterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            converter = constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new GetOptSetupException(target + ": cannot create the converter " + converterClass.getName(), e);
        }
    }

    private void addNames(String[] shortOpts, String[] longOpts) {
        for (String name : shortOpts) {
            // The whole name must match, so '-ab' and '--' fail.
            if (!name.matches("-[^-]")) {
                throw new GetOptSetupException(target + ": '" + name + "' must be '-' and exactly one character");
            }
            names.add(name);
        }
        for (String name : longOpts) {
            // The whole name must be '--' and at least two more characters, the first neither '-'
            // nor '=', with no '=' anywhere, since GnuFlavor splits a word at its first '='; '--f'
            // and '--a=b' fail.
            if (!name.matches("--[^-=][^=]+")) {
                throw new GetOptSetupException(target + ": '" + name + "' must be '--' and two or more characters");
            }
            names.add(name);
        }
        if (names.isEmpty()) {
            throw new GetOptSetupException(target + ": an option needs a shortOpt or a longOpt");
        }
    }

    /**
     * @return every name of this option, joined by '/', e.g. {@code -n/--count}, for messages.
     */
    public String makeOptionDescriptor() {
        return String.join("/", names);
    }
}
