// Stands for androidx.compose.runtime.Composer under its minified member names; it is a Composer itself.
package z1;

import kotlin.jvm.functions.Function0;

/**
 * Composer that forwards every call to a wrapped runtime Composer. It offers both the interface
 * methods and short-named aliases for generated composable code. of() and the constructor keep
 * exactly one layer of wrapping: an instance of this class passed in is unwrapped, so real is
 * never itself one of these. g() and l() wrap the child composer and the restart scope, so code
 * that continues from them keeps receiving wrappers. real is the only state. Group, slot and node
 * ordering rules are those of the runtime composer, which this class does not check.
 */
public class Composer implements androidx.compose.runtime.Composer {
    /** Composer.Companion: a = Empty. */
    public static final class Markers {
        /**
         * Package-private, so code outside this package uses the shared instance in field a rather
         * than making its own.
         */
        Markers() {
        }

        /**
         * Returns the runtime's Empty sentinel, which D() and rememberedValue() give back for a
         * slot that holds nothing yet.
         */
        public Object a() {
            return androidx.compose.runtime.Composer.Companion.getEmpty();
        }
    }

    /**
     * Shared companion instance; callers compare remembered values against Composer.a.a().
     */
    public static final Markers a = new Markers();

    /**
     * The runtime composer every call lands on. It is public so Updater and P2_2 can hand it
     * straight to runtime APIs.
     */
    public final androidx.compose.runtime.Composer real;

    /**
     * Unwraps an instance of this class, including an r_2, so wrappers never nest. It is
     * protected, so callers outside the package go through of().
     */
    protected Composer(androidx.compose.runtime.Composer real) {
        this.real = real instanceof Composer ? ((Composer) real).real : real;
    }

    /**
     * Returns an existing wrapper as is instead of allocating, so passing the result of of() back
     * in gives the same object.
     */
    public static Composer of(androidx.compose.runtime.Composer composer) {
        return composer instanceof Composer ? (Composer) composer : new Composer(composer);
    }

    /**
     * g() starts a restart group and wraps the child composer it returns, so the alias calls that
     * follow still work. Each g() needs a matching l() on the returned composer.
     */
    public Composer g(int key) {
        return of(real.startRestartGroup(key));
    }

    /**
     * a, c and V are the changed() checks for boolean, int and Object. Each one compares against
     * the next slot and stores the new value, so the calls must come in the same order on every
     * composition.
     */
    public boolean a(boolean value) {
        return real.changed(value);
    }

    public boolean c(int value) {
        return real.changed(value);
    }

    public boolean V(Object value) {
        return real.changed(value);
    }

    /**
     * G compares by instance identity, as changedInstance does, not by equals.
     */
    public boolean G(Object value) {
        return real.changedInstance(value);
    }

    /**
     * p tells whether the body should run, given whether the parameters changed and the flags.
     * When it returns false, generated code calls O() instead of running the body.
     */
    public boolean p(boolean parametersChanged, int flags) {
        return real.shouldExecute(parametersChanged, flags);
    }

    /**
     * O skips to the end of the current group and leaves its slots as they were. It is the branch
     * taken when p() returns false.
     */
    public void O() {
        real.skipToGroupEnd();
    }

    /**
     * W and R bracket a replace group by key. Every W needs its R before the enclosing group ends.
     */
    public void W(int key) {
        real.startReplaceGroup(key);
    }

    public void R() {
        real.endReplaceGroup();
    }

    /**
     * r returns the composition locals visible at this point of the tree; r_2 overrides it to
     * return an F_2.
     */
    public androidx.compose.runtime.CompositionLocalMap r() {
        return real.getCurrentCompositionLocalMap();
    }

    /**
     * Same applier as getApplier(); both read it from real.
     */
    public androidx.compose.runtime.Applier<?> j() {
        return real.getApplier();
    }

    /**
     * J, e, E, t and x are the node steps in order. J starts a reusable node, and e tells whether
     * this pass inserts new content. E creates the node when inserting, and t reuses the existing
     * node otherwise. x closes the node.
     */
    public void J() {
        real.startReusableNode();
    }

    public boolean e() {
        return real.getInserting();
    }

    public void E(Function0<?> factory) {
        real.createNode(factory);
    }

    public void t() {
        real.useNode();
    }

    public void x() {
        real.endNode();
    }

    /**
     * l ends the restart group and wraps the scope, so its update block later receives a composer
     * of this class. A null scope stays null, so the caller must check before calling a().
     */
    public ScopeUpdateScope l() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        return scope == null ? null : new ScopeUpdateScope(scope);
    }

    /**
     * H, Q and y bracket the defaults block: H opens it, Q tells whether default values must be
     * computed again, and y closes it.
     */
    public void H() {
        real.startDefaults();
    }

    public boolean Q() {
        return real.getDefaultsInvalid();
    }

    public void y() {
        real.endDefaults();
    }

    /**
     * D reads the next remembered slot and gives the Empty sentinel when nothing was stored yet. v
     * then stores a value in that slot.
     */
    public Object D() {
        return real.rememberedValue();
    }

    public void v(Object value) {
        real.updateRememberedValue(value);
    }

    /**
     * From here on, each Composer interface method forwards its call unchanged to real.
     */
    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        return real.getApplier();
    }

    @Override
    public boolean getInserting() {
        return real.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return real.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        return real.getRecomposeScope();
    }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() {
        return real.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    @Override
    public long getCompositeKeyHashCode() {
        return real.getCompositeKeyHashCode();
    }

    @Override
    public void startReplaceableGroup(int key) {
        real.startReplaceableGroup(key);
    }

    @Override
    public void endReplaceableGroup() {
        real.endReplaceableGroup();
    }

    @Override
    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
    }

    @Override
    public void endReplaceGroup() {
        real.endReplaceGroup();
    }

    @Override
    public void startMovableGroup(int key, java.lang.Object dataKey) {
        real.startMovableGroup(key, dataKey);
    }

    @Override
    public void endMovableGroup() {
        real.endMovableGroup();
    }

    @Override
    public void startDefaults() {
        real.startDefaults();
    }

    @Override
    public void endDefaults() {
        real.endDefaults();
    }

    /**
     * Unlike g(), this returns the runtime child composer unwrapped.
     */
    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int key) {
        return real.startRestartGroup(key);
    }

    /**
     * Returns the runtime scope as is; l() is the variant that wraps it.
     */
    @Override
    public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() {
        return real.endRestartGroup();
    }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> value, java.lang.Object parameter) {
        real.insertMovableContent(value, parameter);
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> references) {
        real.insertMovableContentReferences(references);
    }

    @Override
    public void sourceInformation(java.lang.String sourceInformation) {
        real.sourceInformation(sourceInformation);
    }

    @Override
    public void sourceInformationMarkerStart(int key, java.lang.String sourceInformation) {
        real.sourceInformationMarkerStart(key, sourceInformation);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        real.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    @Override
    public void deactivateToEndGroup(boolean changed) {
        real.deactivateToEndGroup(changed);
    }

    @Override
    public void skipCurrentGroup() {
        real.skipCurrentGroup();
    }

    @Override
    public void startNode() {
        real.startNode();
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> factory) {
        real.createNode(factory);
    }

    @Override
    public void useNode() {
        real.useNode();
    }

    @Override
    public void endNode() {
        real.endNode();
    }

    @Override
    public void startReusableGroup(int key, java.lang.Object dataKey) {
        real.startReusableGroup(key, dataKey);
    }

    @Override
    public void endReusableGroup() {
        real.endReusableGroup();
    }

    @Override
    public void disableReusing() {
        real.disableReusing();
    }

    @Override
    public void enableReusing() {
        real.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return real.getCurrentMarker();
    }

    @Override
    public void endToMarker(int marker) {
        real.endToMarker(marker);
    }

    @Override
    public <V, T> void apply(V value, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> block) {
        real.apply(value, block);
    }

    @Override
    public java.lang.Object joinKey(java.lang.Object left, java.lang.Object right) {
        return real.joinKey(left, right);
    }

    @Override
    public java.lang.Object rememberedValue() {
        return real.rememberedValue();
    }

    @Override
    public void updateRememberedValue(java.lang.Object value) {
        real.updateRememberedValue(value);
    }

    /**
     * Each changed overload goes to the runtime overload for the same parameter type, so the slot
     * comparison matches the typed aliases above.
     */
    @Override
    public boolean changed(java.lang.Object value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(boolean value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(char value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(byte value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(short value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(int value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(float value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(long value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(double value) {
        return real.changed(value);
    }

    @Override
    public boolean changedInstance(java.lang.Object value) {
        return real.changedInstance(value);
    }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope scope) {
        real.recordUsed(scope);
    }

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        return real.shouldExecute(parametersChanged, flags);
    }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> effect) {
        real.recordSideEffect(effect);
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    /**
     * r_2.M forwards here as well, both for a plain local and for an E1_2.
     */
    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> key) {
        return real.consume(key);
    }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] values) {
        real.startProviders(values);
    }

    @Override
    public void endProviders() {
        real.endProviders();
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> value) {
        real.startProvider(value);
    }

    @Override
    public void endProvider() {
        real.endProvider();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return real.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        real.collectParameterInformation();
    }

    /**
     * The returned context comes from real, so it belongs to the runtime composer, not to this
     * wrapper.
     */
    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        return real.buildContext();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return real.getApplyCoroutineContext();
    }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        return real.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        real.disableSourceInformation();
    }
}
