// The start (not part of the app): runs the app under Robolectric, its host here, as a phone
// would, and reads a user's actions from standard input. See README.md ("Run").
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class Host {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(HostSession.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
