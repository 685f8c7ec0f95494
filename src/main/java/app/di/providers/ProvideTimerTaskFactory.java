package app.di.providers;

import timer.TimerTask;
import usecase.UseCase;

/**
 * Passes count then exist, and rejects a null task.
 */
public final class ProvideTimerTaskFactory implements pf.a_2 {
	public static TimerTask create(ProvidersModule module,
			UseCase count, UseCase exist) {
		return of.b_2.c(module.provideTimerTask(count, exist), "Cannot return null from a non-@Nullable @Provides method");
	}
}
