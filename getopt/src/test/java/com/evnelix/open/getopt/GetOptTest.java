/*
 * Exercises GetOpt end to end through the Command and AllTypes subclasses: splitting and parsing
 * of flags, arguments and operands, default and custom converters, option methods, OptionReceiver
 * fields, usage and help text, and setup and usage errors with their messages.
 */
package com.evnelix.open.getopt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GetOptTest {
    /**
     * Used by --shout; its implicit no-argument constructor is what OptionSpecification calls to
     * create it.
     */
    static class Upper implements TypeConverter<String> {
        @Override
        public String convert(String param, GetOpt options, OptionSpecification spec) {
            return param.toUpperCase();
        }
    }

    static class Command extends GetOpt {
        @ByFlag(shortOpt = "-v", longOpt = "--verbose", documentation = "Talk more.")
        boolean verbose;
        @ByFlag(shortOpt = "-q", documentation = "Talk less.")
        Boolean quiet;
        /**
         * Required, so each successful call on a Command passes -n or --count.
         */
        @ByArgument(shortOpt = "-n", longOpt = "--count", mnemonic = "count", documentation = "How many.",
                required = true)
        int count;
        @ByArgument(longOpt = "--name", mnemonic = "name", documentation = "Who.")
        String name;
        /**
         * Starts with a value, so getResult gives 'none' until -I is given, and apply reuses this
         * receiver instead of creating one.
         */
        @ByArgument(shortOpt = "-I", mnemonic = "dir", documentation = "Where.")
        OptionReceiver<String> includes = new OptionReceiver<>("none");
        /**
         * Null until --limit appears; apply then creates and stores the receiver.
         */
        @ByArgument(longOpt = "--limit", mnemonic = "n", documentation = "Limit.")
        OptionReceiver<Long> limits;
        final List<Object> calls = new ArrayList<>();

        Command() {
            super("cmd");
        }

        @ByFlag(longOpt = "--reset", documentation = "Reset.")
        void reset() {
            calls.add("reset");
        }

        @ByArgument(longOpt = "--shout", mnemonic = "word", documentation = "Shout.", converter = Upper.class)
        void shout(String word) {
            calls.add(word);
        }
    }

    static class AllTypes extends GetOpt {
        /**
         * A boolean taken by argument needs a value word, unlike a flag.
         */
        @ByArgument(shortOpt = "-a", mnemonic = "", documentation = "") boolean b;
        @ByArgument(shortOpt = "-b", mnemonic = "", documentation = "") Byte y;
        @ByArgument(shortOpt = "-c", mnemonic = "", documentation = "") char c;
        @ByArgument(shortOpt = "-i", mnemonic = "", documentation = "") Integer i;
        @ByArgument(shortOpt = "-l", mnemonic = "", documentation = "") long l;
        @ByArgument(shortOpt = "-s", mnemonic = "", documentation = "") Short s;

        AllTypes() {
            super("all");
        }
    }

    @Test
    void flagsArgumentsAndOperands() {
        Command command = new Command();
        // GnuFlavor turns '-vq' into -v -q and '--name=bob' into --name bob; the lone '-' is an
        // operand, and after '--' even '-x' is one.
        List<String> operands = command.processParams("-vq", "in", "-n", "3", "--name=bob", "-", "--", "-x");
        assertTrue(command.verbose && command.quiet);
        assertEquals(3, command.count);
        assertEquals("bob", command.name);
        assertEquals(List.of("in", "-", "-x"), operands);
        // The word after --count is taken as its value, so '-4' isn't read as an option; the given
        // set is per call, so the first call's options aren't repeats and new values overwrite.
        command.processParams(List.of("--count", "-4", "--name", "al"));
        assertEquals(-4, command.count);
        assertEquals("al", command.name);
    }

    @Test
    void everyDefaultConverter() {
        AllTypes all = new AllTypes();
        // The spaces, capitals and plus sign are expected to be accepted; 9000000000 lies beyond
        // the int range.
        all.processParams("-a", " TRUE ", "-b", " 12 ", "-c", "x", "-i", "+42", "-l", "9000000000", "-s", "-7");
        assertTrue(all.b);
        assertEquals(List.of((byte) 12, 'x', 42, 9000000000L, (short) -7), List.of(all.y, all.c, all.i, all.l, all.s));
    }

    @Test
    void methodsAndCustomConverter() {
        Command command = new Command();
        command.processParams("--reset", "--shout=hi", "-n", "1");
        // Methods run in command-line order, and Upper turned 'hi' into 'HI'.
        assertEquals(List.of("reset", "HI"), command.calls);
    }

    @Test
    void optionReceiverCollectsEveryValue() {
        Command command = new Command();
        command.processParams("-n", "1", "--limit", "5");
        assertEquals("none", command.includes.getResult());
        assertEquals(5L, command.limits.getResult());
        // The first -I replaces 'none' through setResult; the second is a repeat, so addResult
        // adds to it, and getResult is expected to throw once two values are held.
        command.processParams("-n", "1", "-I", "a", "-I", "b");
        assertEquals(List.of("a", "b"), command.includes.getResults());
        assertThrows(GetOptUsageException.class, command.includes::getResult);
    }

    @Test
    void usageAndHelp() {
        Command command = new Command();
        // Fields come before methods since the constructor lists fields first; the order within
        // each assumes reflection returns declaration order.
        assertEquals("Usage: cmd [-v] [-q] -n count [--name name] [-I dir] [--limit n] [--reset] [--shout word]",
                command.getUsage());
        assertTrue(command.getHelp().startsWith(command.getUsage()
                + "\n\n  -v/--verbose\n      Talk more.\n  -q\n      Talk less.\n  -n/--count count\n      How many.\n"));
    }

    @Test
    void setupErrors() {
        // Each anonymous subclass fails inside the GetOpt constructor: a two-letter short name, a
        // one-letter long name, a String flag, a Double with no default converter, and an
        // interface as converter.
        assertThrows(GetOptSetupException.class, () -> new GetOpt("x") {
            @ByFlag(shortOpt = "-ab", documentation = "") boolean f;
        });
        assertThrows(GetOptSetupException.class, () -> new GetOpt("x") {
            @ByFlag(longOpt = "--f", documentation = "") boolean f;
        });
        assertThrows(GetOptSetupException.class, () -> new GetOpt("x") {
            @ByFlag(shortOpt = "-f", documentation = "") String f;
        });
        assertThrows(GetOptSetupException.class, () -> new GetOpt("x") {
            @ByArgument(shortOpt = "-d", mnemonic = "", documentation = "") Double d;
        });
        assertThrows(GetOptSetupException.class, () -> new GetOpt("x") {
            @ByArgument(shortOpt = "-d", mnemonic = "", documentation = "", converter = TypeConverter.class) String d;
        });
    }

    @Test
    void usageErrorsNameTheOption() {
        // '-vz' is split into -v and -z, and the unknown -z stops parsing before the required
        // check.
        assertEquals("Unknown option -z",
                assertThrows(GetOptUsageException.class, () -> new Command().processParams("-vz")).getMessage());
        assertEquals("Option -n/--count needs a value",
                assertThrows(GetOptUsageException.class, () -> new Command().processParams("-n")).getMessage());
        assertEquals("Option -n/--count is required",
                assertThrows(GetOptUsageException.class, () -> new Command().processParams("-v")).getMessage());
        // Only a non-receiver argument field may not repeat; repeated flags pass because they have
        // no converter.
        assertEquals("Option --name was given more than once", assertThrows(GetOptUsageException.class,
                () -> new Command().processParams("-n", "1", "--name", "a", "--name", "b")).getMessage());
    }

    @Test
    void badValueIsAUsageErrorOfItsGetOpt() {
        Command command = new Command();
        CommandLineProcessingException e =
                assertThrows(CommandLineProcessingException.class, () -> command.processParams("--count", "x"));
        assertEquals("Option -n/--count: the value 'x' must be a number between -2147483648 and 2147483647",
                e.getMessage());
        // apply passes its GetOpt to the converter, so the exception carries this command.
        assertSame(command, e.getOptions());
        assertThrows(CommandLineProcessingException.class, () -> new AllTypes().processParams("-c", "xy"));
        // The expected type is the base class, so any subclass of it also passes.
        assertThrows(GetOptUsageException.class, () -> command.processParams("-n", ""));
    }
}
