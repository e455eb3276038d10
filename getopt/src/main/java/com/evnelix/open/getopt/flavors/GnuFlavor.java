package com.evnelix.open.getopt.flavors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits a command line in the GNU manner: {@code -abc} becomes {@code -a -b -c} and {@code --name=value} becomes
 * {@code --name value}; {@code --} and all after it, a lone {@code -} and words not starting with {@code -} pass
 * unchanged.
 */
public class GnuFlavor implements CommandLineProcessingFlavor {
    @Override
    public List<String> processParams(String... params) {
        return processParams(Arrays.asList(params));
    }

    @Override
    public List<String> processParams(List<String> params) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            String param = params.get(i);
            int equals = param.indexOf('=');
            if (param.equals("--")) {
                // The -- itself is kept so that GetOpt can see where operands begin.
                result.addAll(params.subList(i, params.size()));
                break;
            } else if (param.startsWith("--") && (equals > 0)) {
                result.add(param.substring(0, equals));
                result.add(param.substring(equals + 1));
            } else if (param.startsWith("-") && !param.startsWith("--") && (param.length() > 2)) {
                // Splitting doesn't know which options take values, so a word such as -42 becomes
                // -4 and -2. Code points keep supplementary characters whole.
                param.substring(1).codePoints().forEach(c -> result.add("-" + Character.toString(c)));
            } else {
                result.add(param);
            }
        }
        return result;
    }
}
