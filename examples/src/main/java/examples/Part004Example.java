/*
 * Feeds the flow true, true, false, false, true to a BoundFlowCollector over a
 * DockerDetailsPresentation whose doBind and doUnbind print after calling super. The printed lines
 * show which of the five values caused a bind or an unbind, and isBound is printed last.
 */
package examples;

import com.intellij.docker.runtimes.presentation.BoundFlowCollector;
import com.intellij.docker.runtimes.presentation.DockerDetailsPresentation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

// The host feeds the "details shown" flow of a runtime view into a BoundFlowCollector over its presentation.
public final class Part004Example {
  public static void main(String[] args) throws InterruptedException {
    DockerDetailsPresentation presentation = new DockerDetailsPresentation() {
      @Override
      public void doBind() {
        super.doBind();
        System.out.println("bind");
      }

      @Override
      public void doUnbind() {
        super.doUnbind();
        System.out.println("unbind");
      }
    };
    // A new BooleanRef starts false and is given to the collector together with the presentation.
    BoundFlowCollector collector = new BoundFlowCollector(new Ref.BooleanRef(), presentation);
    System.out.println("collecting true, true, false, false, true:");
    // runBlocking keeps main waiting until collect has taken all five values, so the final isBound
    // reflects the whole flow.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                           (scope, continuation) -> FlowKt.flowOf(true, true, false, false, true).collect(collector, continuation));
    System.out.println("bound at the end: " + presentation.isBound());
  }
}
