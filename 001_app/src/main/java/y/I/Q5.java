package y.I;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Collects the graph elements that are hit at a given point, grouped by kind.
 */
public class Q5 {
    /**
     * <code>int</code> kind value for {@link yZ} hits.
     */
    public static final int N_2 = 0;
    /**
     * <code>int</code> kind value for {@link Zf} hits.
     */
    public static final int r = 1;
    /**
     * <code>int</code> kind value for {@link gH} hits.
     */
    public static final int g = 2;
    /**
     * <code>int</code> kind value for {@link y.l.f} hits.
     */
    public static final int s = 3;
    /**
     * <code>int</code> kind value for {@link y.l.r} hits.
     */
    public static final int u = 4;
    /**
     * <code>int</code> kind value for {@link gn} hits.
     */
    public static final int y_3 = 5;
    /**
     * <code>int</code> kind value for {@link Ql} hits.
     */
    public static final int Q = 6;

    /**
     * Holds the requested kinds, each from 0 to 6, in priority order. It may be empty.
     */
    int[] kinds;
    private y.l.D edges;
    private y.l.D nodes;
    private y.l.D edgeLabels;
    private y.l.D edgePorts;
    private y.l.D nodeLabels;
    private y.l.D endPorts;
    private y.l.D nodePorts;
    private y.l.D hits;

    public Q5(lp graph, double x, double y, boolean onlyFirst) {

        // This is the default kind order. With onlyFirst it decides which kind wins; otherwise it
        // only sets the order of hits.
        y(N_2,r,g,s,u,Q,y_3);
        y(graph,x,y,onlyFirst,true,true,true,true);
    }

    public Q5(lp graph, double x, double y, int kind) {
        // Only the single kind is kept, because the -1 values are dropped by the kind filter, so
        // kinds has length 1 or 0.
        y(kind,-1,-1,-1,-1,-1,-1);
        y(graph,x,y,true,true,true,true,true);
    }

    public Q5(lp graph, double x, double y, int kind, boolean onlyFirst) {
        y(kind,-1,-1,-1,-1,-1,-1);
        y(graph,x,y,onlyFirst,true,true,true,true);
    }

    public Q5(lp graph, double x, double y, boolean onlyFirst, int kind, int kind2, int kind3, int kind4, int kind5, int kind6, int kind7) {
        y(kind,kind2,kind3,kind4,kind5,kind6,kind7);
        y(graph,x,y,onlyFirst,true,true,true,true);
    }

    public Q5(yi canvas, double x, double y, boolean onlyFirst, int kind) {
        this(canvas,x,y,onlyFirst,kind,-1,-1,-1,-1,-1,-1);
    }

    public Q5(yi canvas, double x, double yPos, boolean onlyFirst, int kind, int kind2, int kind3, int kind4, int kind5, int kind6, int kind7) {

        y(kind,kind2,kind3,kind4,kind5,kind6,kind7);
        // An empty kinds array, where every kind argument was invalid, leaves every list empty and
        // skips the picker as well.
        if ( kinds.length == 0 ) return;

        // The flags passed on are true unless the view's client property is exactly Boolean.TRUE.
        // A missing or non-Boolean value leaves the visibility filter on.
        final boolean visibleOnly = !Boolean.TRUE.equals(canvas.getClientProperty(
                "Graph2DView.hitTestInvisibleElements"));

        lp graph = canvas.y_7();
        Zx picker = canvas.y_27();
        if ( picker instanceof Zn ) {
            Nd provider;
            if (canvas.y_21() >= canvas.T_3()){
                provider = ((Zn)picker).g();
                if (lD.I) {
                    provider = ((Zn)picker).y();
                }
            }else {
                provider = ((Zn)picker).y();
            }
            int types = 0;
            for ( int i = 0; i < kinds.length; ++i ) {
                switch ( kinds[i] ) {
                    case N_2: {
                        types |= 4;
                        if (lD.I) break;
                        break;
                    }
                    case r: {
                        types |= 8;
                        if (!lD.I) break;
                    }
                    case g: {
                        types |= 0x20;
                        if (!lD.I) break;
                    }
                    case s: {
                        types |= 2;
                        if (!lD.I) break;
                    }
                    case u: {
                        types |= 1;
                        if (!lD.I) break;
                    }
                    case y_3: {
                        types |= 0x10;
                    }
                }
            }

            // This is 1 when the visibility filter is on and -1 otherwise, and the same value is
            // passed for all four lE arguments.
            int inv = visibleOnly ? 1 : -1;
            y( graph, new y.N.yu(
                    provider.y( graph, types ), new lE( graph, inv, inv, inv, inv ) ),
                    x, yPos, onlyFirst, kinds.length == 1);
            if(!lD.I) return;
        }

        y(graph,x,yPos,onlyFirst,visibleOnly,visibleOnly,visibleOnly,visibleOnly);
    }

    /**
     * All kinds are -1, so kinds is empty and the picker supplies candidates of every type. If the
     * picker is not a Zn, nothing is collected.
     */
    public Q5(yi canvas, double x, double yPos, boolean onlyFirst) {

        y(-1,-1,-1,-1,-1,-1,-1);

        lp graph = canvas.y_7();
        Zx picker = canvas.y_27();
        if ( picker instanceof Zn ) {
            Nd provider;
            if (canvas.y_21() >= canvas.T_3()){
                provider = ((Zn)picker).g();
                if (lD.I) {
                    provider = ((Zn)picker).y();
                }
            }else{
                provider = ((Zn)picker).y();
            }
            final boolean visibleOnly = !Boolean.TRUE.equals(canvas.getClientProperty(
                    "Graph2DView.hitTestInvisibleElements"));
            int inv = visibleOnly ? 1 : -1;
            y( graph, new y.N.yu(
                    provider.y( graph, -1 ), new lE( graph, inv, inv, inv, inv ) ),
                    x, yPos, onlyFirst, true );
        }

    }

    public Q5(lp graph, Iterator iterator, double x, double y, boolean onlyFirst, int kind, int kind2, int kind3, int kind4, int kind5, int kind6, int kind7) {

        y(kind,kind2,kind3,kind4,kind5,kind6,kind7);
        // An empty kinds array leaves every list empty and the iterator untouched.
        if ( kinds.length == 0 ) return;

        y(graph, iterator, x, y, onlyFirst, kinds.length == 1);
    }

    public Q5(lp graph, Iterator iterator, double x, double y, boolean onlyFirst) {

        y(-1,-1,-1,-1,-1,-1,-1);
        y(graph, iterator, x, y, onlyFirst, true);

    }

    protected Q5() {

        y(-1,-1,-1,-1,-1,-1,-1);

    }
    
    /**
     * Each list is a fresh copy, so adding to this instance never changes the lists of original,
     * and kinds is copied element by element. Every list of original must be non-null.
     */
    protected Q5(Q5 original) {
        this.endPorts = new y.l.D();
        if (!original.endPorts.isEmpty()) {
            this.endPorts.addAll(original.endPorts);
        }
        this.edges = new y.l.D();
        if (!original.edges.isEmpty()) {
            this.edges.addAll(original.edges);
        }
        this.nodes = new y.l.D();
        if (!original.nodes.isEmpty()) {
            this.nodes.addAll(original.nodes);
        }
        this.edgeLabels = new y.l.D();
        if (!original.edgeLabels.isEmpty()) {
            this.edgeLabels.addAll(original.edgeLabels);
        }
        this.edgePorts = new y.l.D();
        if (!original.edgePorts.isEmpty()) {
            this.edgePorts.addAll(original.edgePorts);
        }
        this.nodeLabels = new y.l.D();
        if (!original.nodeLabels.isEmpty()) {
            this.nodeLabels.addAll(original.nodeLabels);
        }
        this.nodePorts = new y.l.D();
        if (!original.nodePorts.isEmpty()) {
            this.nodePorts.addAll(original.nodePorts);
        }
        this.hits = new y.l.D();
        if (!original.hits.isEmpty()) {
            this.hits.addAll(original.hits);
        }
        int validKindCounter = original.kinds.length;
        this.kinds = new int[validKindCounter];
        System.arraycopy(original.kinds, 0, this.kinds, 0, validKindCounter);
    }
    
    /**
     * Every adder appends to its type's list and to hits, which therefore holds every hit in the
     * order they were found across types, and y_5 returns the earliest.
     */
    protected void y(Zf label) {
        edgeLabels.add(label);
        hits.add(label);
    }
    
    protected void y(y.l.f edge) {
        edges.add(edge);
        hits.add(edge);
    }
    
    protected void y(gH edgePort) {
        edgePorts.add(edgePort);
        hits.add(edgePort);
    }
    
    protected void y(y.l.r node) {
        nodes.add(node);
        hits.add(node);
    }
    
    protected void y(gn nodeLabel) {
        nodeLabels.add(nodeLabel);
        hits.add(nodeLabel);
    }
    
    protected void y(yZ endPort) {
        endPorts.add(endPort);
        hits.add(endPort);
    }
    
    protected void y(Ql nodePort) {
        nodePorts.add(nodePort);
        hits.add(nodePort);
    }
    
    /**
     * The hit tests are protected, so a subclass can change which elements count as hit. Every
     * scanning path goes through these methods.
     */
    protected boolean y(lD realizer, double x, double y) {
        return realizer.y_24(x,y);
    }
    
    protected boolean y(gn label, double x, double y) {
        return label.y(x,y);
    }

    protected boolean y(sa set, double x, double y) {
        return set.y_31(x,y);
    }

    protected boolean y(gH edgePort, double x, double y) {
        return edgePort.y(x,y);
    }

    protected boolean y(Zf label, double x, double y) {
        return label.y_8(x,y);
    }

    protected boolean y(yZ endPort, double x, double y) {

        return endPort.y_6(x,y);
    }

    protected boolean y(Ql nodePort, double x, double y) {
        return nodePort.y(x,y);
    }

    private void y(lp graph, double x, double yPos, boolean onlyFirst, boolean nodesVisibleOnly, boolean nodeLabelsVisibleOnly, boolean edgesVisibleOnly, boolean edgePortsVisibleOnly) {

        sa pec;
        jB labelCursor;
        gH edgePort;
        y.l.P ec;
        y.l.B nc;
        y.l.B lnc;

        boolean fnd = false;
        // The order of kinds is the priority order, and kinds are scanned in that order.
        // With onlyFirst, the first hit sets fnd, which ends every inner loop and this one, so
        // later kinds are never examined.
        for ( int i = 0; !fnd && i < kinds.length; ++i ) {
            switch ( kinds[i] ) {
                case N_2:
                    for ( ec = graph.y_20(), ec.s(); !fnd && ec.y_7(); ec.T() ) {
                        pec = graph.y_49(ec.y_4());
                        // The visibility flags work in this direction: when a flag is true, an
                        // element is tested only if its own check (g_10, l_5 or I_4) passes; when
                        // it is false, every element is tested.
                        if ( (!edgesVisibleOnly || pec.g_10()) && y(pec.g_5(), x, yPos) ) {
                            y(pec.g_5());
                            if ( onlyFirst ) fnd = true;
                        }
                        // The second yZ of the same element is skipped once the first one has
                        // ended the search.
                        if ( !fnd && (!edgesVisibleOnly || pec.g_10()) && y(pec.y_10(), x, yPos) ) {
                            y(pec.y_10());
                            if ( onlyFirst ) fnd = true;
                        }
                        if (lD.I) break;
                    }
                    break;

                case r:
                    for ( labelCursor = graph.g_17(), labelCursor.s(); !fnd && labelCursor.y_7(); labelCursor.T() ) {
                        Zf label = labelCursor.y_4();
                        if ( (!edgesVisibleOnly || graph.y_49(label.y()).g_10()) && y(label,x,yPos) ) {
                            y(label);
                            if ( onlyFirst ) fnd = true;
                        }
                    }
                    break;

                case g:
                    for ( ec = graph.y_20(), ec.s(); !fnd && ec.y_7(); ec.T() ) {
                        pec = graph.y_49(ec.y_4());
                        if ( !edgePortsVisibleOnly || pec.g_10() ) {
                            // Ports are scanned from the highest index down, so with onlyFirst the
                            // highest-indexed port under the point is the one kept.
                            for ( int portIndex = pec.g_12()-1; !fnd && portIndex >= 0; portIndex-- ) {
                                edgePort = pec.y_28(portIndex);
                                if ( (!edgePortsVisibleOnly || edgePort.I_4()) && y(edgePort,x,yPos)) {
                                    y(edgePort);
                                    if ( onlyFirst ) fnd = true;
                                }
                            }
                        }
                    }
                    break;

                case s:
                    for ( ec = graph.y_20(), ec.s(); !fnd && ec.y_7(); ec.T() ) {
                        pec = graph.y_49(ec.y_4());
                        if ( (!edgesVisibleOnly || pec.g_10()) && y(pec,x,yPos) ) {
                            y(ec.y_4());
                            if ( onlyFirst ) fnd = true;
                        }
                    }
                    break;

                case u: {
                    y.I.g.N lookup = y.I.g.N.y(graph);
                    // Candidates come from the lookup when the graph has one, and otherwise from
                    // every element of y_19.
                    Iterator it = lookup != null ? lookup.y(lookup.T_3(graph)) : y.N.gi.g(graph.y_19());
                    while ( !fnd && it.hasNext() ) {
                        y.l.r element = (y.l.r)it.next();
                        lD nr = graph.y_48(element);
                        if ( (!nodesVisibleOnly || nr.l_5()) && y(nr,x,yPos) ) {
                            y(element);
                            if ( onlyFirst ) fnd = true;
                        }
                    }
                    break;
                }

                case y_3:
                    for ( nc = graph.y_19(), nc.s(); !fnd && nc.y_7(); nc.T() ) {
                        lD nr = graph.y_48(nc.y_8());
                        if ( !nodeLabelsVisibleOnly || nr.l_5() ) {
                            gn nodeLabel;
                            // Labels are scanned highest index first, in the same order as ports.
                            for ( int labelIndex = nr.y_15()-1; !fnd && labelIndex >= 0; labelIndex-- ) {
                                nodeLabel = nr.y_14(labelIndex);
                                if ( (!nodeLabelsVisibleOnly ||nodeLabel.I_4()) && y(nodeLabel,x,yPos)) {
                                    y(nodeLabel);
                                    if ( onlyFirst ) fnd = true;
                                }
                                if(lD.I) break;
                            }
                        }
                    }
                    break;

                case Q:
                    Ql nodePort;
                    for ( lnc = graph.y_19(), lnc.s(); !fnd && lnc.y_7(); lnc.T() ) {
                        lD nr = graph.y_48(lnc.y_8());
                        // Node ports are scanned highest index first, in the same order as edge
                        // ports and labels.
                        for ( int portIndex = nr.g_7()-1; !fnd && portIndex >= 0; portIndex-- ) {
                            nodePort = nr.y_16(portIndex);
                            if ( y(nodePort,x,yPos) ) {
                                y(nodePort);
                                if ( onlyFirst ) fnd = true; 
                            }
                        }
                    }
                    break;
            }

            if (lD.I) break;
        }
    }

    private void y(lp graph, Iterator iterator, double x, double yPos, boolean onlyFirst, boolean singleSelection) {

        // With onlyFirst false, every candidate from the iterator is tested and each hit is added,
        // regardless of kinds.
        if ( !onlyFirst ) {
            while( iterator.hasNext() ) {
                y(graph, iterator.next(), x, yPos);
            }
            if(!lD.I ) return;
        }
            
        if ( !singleSelection ) {
            int types = 0;
            // indexed by kind value
            int[] indices = new int[7];
            // Maps each kind value to its position in kinds, and types records which kinds are
            // present. Entries for absent kinds stay 0; this is harmless only because every read
            // below first tests the matching bit of types. Q gets its own bit, 0x40, in this
            // mapping.
            for ( int i = 0; i < kinds.length; ++i ) {
                switch ( kinds[i] ) {
                    case N_2:
                        types |= 4;
                        indices[0] = i;
                        if (lD.I) break;
                        break;
                    case r:
                        types |= 8;
                        indices[1] = i;
                        if (lD.I) break;
                        break;
                    case g:
                        types |= 0x20;
                        indices[2] = i;
                        if (lD.I) break;
                        break;
                    case s:
                        types |= 2;
                        indices[3] = i;
                        if (lD.I) break;
                        break;
                    case u:
                        types |= 1;
                        indices[4] = i;
                        if (lD.I) break;
                        break;
                    case y_3:
                        types |= 0x10;
                        indices[5] = i;
                        if (lD.I) break;
                        break;
                    case Q:
                        types |= 0x40;
                        indices[6] = i;
                        if (lD.I) break;
                }
            }
            // There is one slot per position in kinds. Each slot keeps only the first hit of that
            // kind, so later hits of a kind whose slot is already filled are ignored.
            Object[] result = new Object[kinds.length];
            while ( iterator.hasNext() ) {
                final Object hit = iterator.next();
                if ( (types & 2) != 0 && result[indices[3]] == null && hit instanceof y.l.f ) {
                    if ( y(graph.y_49((y.l.f)hit),x,yPos) ) {
                        result[indices[3]] = hit;
                        // A hit of the kind at position 0 of kinds cannot be outranked by any later
                        // candidate, so scanning stops there. Hits of lower-priority kinds keep
                        // the loop running in case a higher-priority one follows. For example,
                        // with kinds = {u, s} a node hit fills slot 1 and the loop goes on, while
                        // an edge hit fills slot 0 and ends it.
                        if ( indices[3] == 0 ) break;
                    }
                }else if ( (types & 1) != 0 && result[indices[4]] == null && hit instanceof y.l.r ) {
                    if ( y(graph.y_48((y.l.r)hit),x,yPos) ) {
                        result[indices[4]] = hit;
                        if ( indices[4] == 0 ) break;
                    }
                }else if( (types & 4) != 0 && result[indices[0]] == null && hit instanceof yZ ) {
                    if ( y((yZ)hit,x,yPos) ) {
                        result[indices[0]] = hit;
                        if ( indices[0] == 0 ) break;
                    }
                }else if( (types & 8) != 0 && result[indices[1]] == null && hit instanceof Zf ) {
                    if ( y((Zf)hit,x,yPos) ) {
                        result[indices[1]] = hit;
                        if ( indices[1] == 0 ) break;
                    }
                }else if( (types & 0x20) != 0 && result[indices[2]] == null && hit instanceof gH ) {
                    if ( y((gH)hit,x,yPos) ) {
                        result[indices[2]] = hit;
                        if ( indices[2] == 0 ) break;
                    }
                }else if( (types & 0x10) != 0 && result[indices[5]] == null && hit instanceof gn ) {
                    if ( y((gn)hit,x,yPos) ) {
                        result[indices[5]] = hit;
                        if ( indices[5] == 0 ) break;
                    }
                }else if((types & 0x40) != 0 && result[indices[6]] == null && hit instanceof Ql ) {
                    if ( y((Ql)hit,x,yPos) ) {
                        result[indices[6]] = hit;
                        if ( indices[6] == 0 ) break;
                    }
                }
            }

            // Only the lowest filled index is added, which is the hit whose kind comes earliest in
            // kinds. All other filled slots are discarded.
            for ( int i = 0; i < result.length; ++i ) {
                if ( result[i] != null ) {
                    switch ( kinds[i] ) {
                        case N_2:
                            y((yZ)result[i]);
                            if (lD.I) break;
                            return;
                        case r:
                            y((Zf)result[i]);
                            if (lD.I) break;
                            return;
                        case g:
                            y((gH)result[i]);
                            if (lD.I) break;
                            return;
                        case s:
                            y((y.l.f)result[i]);
                            if (lD.I) break;
                            return;
                        case u:
                            y((y.l.r)result[i]);
                            if (lD.I) break;
                            return;
                        case y_3:
                            y((gn)result[i]);
                            if (lD.I) break;
                            return;
                        case Q:
                            y((Ql)result[i]);
                            if (lD.I) break;
                            return;
                    }
                }
            }
            if(lD.I ) return;
        }else {
            // With a single requested kind, the first candidate in iterator order that passes its
            // hit test is added and the search ends; kinds is not consulted here.
            while ( iterator.hasNext() ) {
                Object hit = iterator.next();
                if ( hit instanceof y.l.f ) {
                    if ( y(graph.y_49((y.l.f)hit),x,yPos) ) {
                        y((y.l.f)hit);
                        if ( !lD.I ) return;
                    }
                }else if ( hit instanceof y.l.r ) {
                    if ( y(graph.y_48((y.l.r)hit),x,yPos) ) {
                        y((y.l.r)hit);
                        return;
                    }
                }else if( hit instanceof yZ ) {
                    if ( y((yZ)hit, x, yPos)) {
                        y((yZ)hit);
                        return;
                    }
                }else if( hit instanceof Zf ) {
                    if ( y((Zf)hit, x, yPos) ) {
                        y((Zf)hit);
                        return;
                    }
                }else if( hit instanceof gH) {
                    if ( y((gH)hit, x, yPos) ) {
                        y((gH)hit);
                        return;
                    }
                }else if( hit instanceof gn ) {
                    if ( y((gn)hit, x, yPos) ) {
                        y((gn)hit);
                        return;
                    }
                }else if( hit instanceof Ql ) {
                    if ( y((Ql)hit, x, yPos) ) {
                        y((Ql)hit);
                        return;
                    }
                }
            }
        }
        return;
    }

    /**
     * Adds hit under the first type it is an instance of, and only if that type's hit test passes.
     * A failed test returns without checking any further types.
     */
    private void y(lp graph, Object hit, double x, double yPos) {

        if ( hit instanceof y.l.f ) {
            if ( !y(graph.y_49((y.l.f)hit),x,yPos) )
                return;

            y((y.l.f)hit);
            if ( !lD.I ) return;
        }
        if ( hit instanceof y.l.r ) {
            if ( !y(graph.y_48((y.l.r)hit),x,yPos) )
                return;

            y((y.l.r)hit);
            if (!lD.I) return;
        }
        if ( hit instanceof yZ ) {
            if ( !y((yZ)hit,x,yPos) )
                return;

            y((yZ)hit);
            if ( !lD.I ) return;
        }
        if ( hit instanceof Zf ) {
            if ( !y((Zf)hit,x,yPos) )
                return;

            y((Zf)hit);
            if ( !lD.I ) return;
        }
        if ( hit instanceof gH ) {
            if ( !y((gH)hit,x,yPos) )
                return;

            y((gH)hit);
            if (!lD.I) return;
        }
        if ( hit instanceof gn ) {
            if ( !y((gn)hit,x,yPos) )
                return;

            y((gn)hit);
            if (!lD.I) return;
        }
        if ( hit instanceof Ql ) {
            if ( !y((Ql)hit,x,yPos) )
                return;

            y((Ql)hit);
        }
    }

    /**
     * Checks whether this object holds any collected elements.
     */
    public boolean Z() {

        return !hits.isEmpty();
    }

    /**
     * Checks whether at least two elements were collected.
     * @see #y()
     */
    public boolean g() {

        return this.y() > 1;
    }
    
    /**
     * Returns the number of collected elements.
     */
    int y() {
        return hits.size();
    }

    /**
     * Returns a cursor over all collected elements.
     * @see #y_5()
     */
    public y.l.s l() {

        return hits.y_8();
    }

    /**
     * Returns a cursor over the collected {@link y.l.r} elements.
     * @see #y_6()
     */
    public y.l.s s() {

        return nodes.y_8();
    }

    /**
     * Returns a cursor over the collected {@link Zf} elements.
     * @see #y_7()
     */
    public y.l.s T() {

        return edgeLabels.y_8();
    }

    /**
     * Returns a cursor over the collected {@link y.l.f} elements.
     * @see #y_8()
     */
    public y.l.s y_4() {

        return edges.y_8();
    }

    /**
     * Returns a cursor over the collected {@link yZ} elements.
     * @see #y_11()
     */
    public y.l.s g_4() {

    	return endPorts.y_8();
    }

    /**
     * Returns a cursor over the collected {@link gn} elements.
     * @see #y_9()
     */
    public y.l.s I() {
    	
    	return nodeLabels.y_8();
    }

    /**
     * Returns a cursor over the collected {@link gH} elements.
     * @see #y_10()
     */
    public y.l.s N() {
    	
    	return edgePorts.y_8();
    }

    /**
     * Returns a cursor over the collected {@link Ql} elements.
     * @see #y_12()
     */
    public y.l.s Q() {
        
        return nodePorts.y_8();
    }
    
    /**
     * Returns the first collected element or <code>null</code>.
     * @see #l()
     */
    public Object y_5() {

    	return hits.isEmpty() ? null : hits.l();
    }

    /**
     * Returns the first collected {@link y.l.r} or <code>null</code>.
     * @see #s()
     */
    public y.l.r y_6() {

    	return nodes.isEmpty() ? null : (y.l.r)nodes.l();
    }

    /**
     * Returns the first collected {@link Zf} or <code>null</code>.
     * @see #T()
     */
    public Zf y_7() {

    	return edgeLabels.isEmpty() ? null : (Zf)edgeLabels.l();
    }

    /**
     * Returns the first collected {@link y.l.f} or <code>null</code>.
     * @see #y_4()
     */
    public y.l.f y_8() {

    	return edges.isEmpty() ? null : (y.l.f)edges.l();
    }

    /**
     * Returns the first collected {@link gn} or <code>null</code>.
     * @see #I()
     */
    public gn y_9() {
    	
    	return nodeLabels.isEmpty() ? null : (gn)nodeLabels.l();
    }

    /**
     * Returns the first collected {@link gH} or <code>null</code>.
     * @see #N()
     */
    public gH y_10() {
    	
    	return edgePorts.isEmpty() ? null : (gH)edgePorts.l();
    }

    /**
     * Returns the first collected {@link yZ} or <code>null</code>.
     * @see #g_4()
     */
    public yZ y_11() {
    	
    	return endPorts.isEmpty() ? null : (yZ)endPorts.l();
    }

    /**
     * Returns the first collected {@link Ql} or <code>null</code>.
     * @see #Q()
     */
    public Ql y_12() {
    	return nodePorts.isEmpty() ? null : (Ql)nodePorts.l();
    }
    
    /**
     * Checks whether any {@link Ql} elements were collected.
     * @see #Q()
     * @see #y_12()
     */
    public boolean Q_3() {

    	return !nodePorts.isEmpty();
    }

    /**
     * Checks whether any {@link Zf} elements were collected.
     * @see #T()
     * @see #y_7()
     */
    public boolean N_3() {

    	return !edgeLabels.isEmpty();
    }

    /**
     * Checks whether any {@link y.l.r} elements were collected.
     * @see #s()
     * @see #y_6()
     */
    public boolean I_3() {

    	return !nodes.isEmpty();
    }

    /**
     * Checks whether any {@link y.l.f} elements were collected.
     * @see #y_4()
     * @see #y_8()
     */
    public boolean s_3() {

    	return !edges.isEmpty();
    }

    /**
     * Checks whether any {@link gn} elements were collected.
     * @see #I()
     * @see #y_9()
     */
    public boolean y_13() {

    	return !nodeLabels.isEmpty();
    }

    /**
     * Checks whether any {@link yZ} elements were collected.
     * @see #g_4()
     * @see #y_11()
     */
    public boolean l_3() {
    	
    	return !endPorts.isEmpty();
    }

    /**
     * Checks whether any {@link gH} elements were collected.
     * @see #N()
     * @see #y_10()
     */
    public boolean T_3() {

    	return !edgePorts.isEmpty();
    }

    /**
     * If more than one element was collected, returns a new instance that
     * re-tests all but the first element at the specified point and then
     * the first one; otherwise returns this instance.
     * @param g the graph
     * @param x the corresponding x coordinate
     * @param y the corresponding y coordinate
     */
    public Q5 y(lp g, double x, double y) {

        // Example: with hits = [a, b, c] and all three still under the point, the result holds
        // [b, c, a], so repeated calls cycle through overlapping elements. Elements no longer hit
        // are dropped. With one element or none, this same instance is returned.
        if (y() > 1) {
            Object obj = y_5();
            Iterator it = this.hits.iterator();
            it.next();//iterate to second element
            Q5 newSelection = new Q5(g, it, x, y, false);
            newSelection.y(g, obj, x, y);
            return newSelection;
        } else {
            return this;
        }
    }
    
    /**
     * Returns true when both hold the same set of elements; the order and any duplicates in hits do
     * not matter. A null argument yields false.
     */
    public boolean y(Q5 other) {
        if (other == null) return false;
        
        HashSet thisSelectedSet = new HashSet(this.hits);
        HashSet otherSelectedSet = new HashSet(other.hits);

        thisSelectedSet.removeAll(other.hits);
        if (!thisSelectedSet.isEmpty()) return false;
        otherSelectedSet.removeAll(this.hits);
        return(otherSelectedSet.isEmpty());
    }
    
    /**
     * Rebuilds all eight lists as empty and sets kinds to the arguments that are valid kinds (0 to
     * 6), in argument order. Example: (3, -1, 4, 9, -1, -1, -1) gives kinds = {3, 4}. Duplicates
     * are kept. The first pass only counts, so that kinds is sized exactly.
     */
    private void y(int kind1, int kind2, int kind3, int kind4, int kind5, int kind6, int kind7){
        boolean b = lD.I;
        endPorts = new y.l.D();
        edges = new y.l.D();
        nodes = new y.l.D();
        edgeLabels = new y.l.D();
        edgePorts = new y.l.D();
        nodeLabels = new y.l.D();
        nodePorts = new y.l.D();
        hits = new y.l.D();
        int[] k =   { kind1, kind2, kind3, kind4, kind5, kind6, kind7};
        int validKindCounter = 0;
        int i = 0;
        while(i < k.length){
        switch ( k[i] ) {
            case N_2:
            case r:
            case g:
            case s:
            case u:
            case y_3:
            case Q:
                validKindCounter++;
        }
        i++;
        if(b)break;
        }
        this.kinds = new int[validKindCounter];
        validKindCounter=0;
        i = 0;
        while(i < k.length){
            switch ( k[i] ) {
                case N_2:
                case r:
                case g:
                case s:
                case u:
                case y_3:
                case Q:
                    
                this.kinds[validKindCounter++] = k[i];
            }
            i++;
            if(b)break;
        }
    }
}
