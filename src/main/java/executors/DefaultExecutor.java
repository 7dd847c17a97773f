package executors;

import java.util.concurrent.Executor;

// Runs each command at once
public class DefaultExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
