// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a setup event whose enqueued work runs after it, in order.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		work.add(runnable);
		// Never completed here, whereas Forge's future completes once the work has run.
		return new CompletableFuture<>();
	}

	/** Stand-in: run what the listeners enqueued, as FML does on the main thread. */
	public void runEnqueuedWork() {
		for (Runnable runnable : work)
			runnable.run();
		work.clear();
	}
}
