/*
 * Hook that integrations override to run code during the client or common setup phase.
 */
package pelvitix.integrations;

import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

public interface ICompatInit {

	public default void onInit(Phase phase, ParallelDispatchEvent event) {}

	enum Phase {
		CLIENT,
		COMMON
	}
}
