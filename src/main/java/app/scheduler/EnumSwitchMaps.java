/*
 * Holds four lookup arrays, one per work enum, each indexed by a constant's ordinal and giving the
 * case number a switch uses for that constant. The static block fills them once, when the class
 * loads: listed constants get 1, 2, 3 and so on in listing order, and any constant not listed
 * keeps the default 0, which matches no case. Each array is sized from the enum's values().length,
 * so every ordinal is a valid index.
 */
package app.scheduler;

import work.BackoffPolicy;
import work.NetworkType;
import work.QuotaPolicy;
import work.WorkState;

/** Ordinal lookup tables used by switches over the work enums. */
public abstract class EnumSwitchMaps {
    /**
     * Only this table is sized in its declaration; the other three are created inside the static
     * block, each just before its entries are stored.
     */
    public static final int[] $SwitchMap$work$QuotaPolicy = new int[QuotaPolicy.values().length];
    public static final int[] $SwitchMap$work$NetworkType;
    public static final int[] $SwitchMap$work$BackoffPolicy;
    public static final int[] $SwitchMap$work$WorkState;

    static {
        // Each store sits in its own try, so if the enum loaded at run time lacks that constant,
        // the NoSuchFieldError skips only that entry and the later entries are still filled.
        try {
            $SwitchMap$work$QuotaPolicy[QuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$QuotaPolicy[QuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$work$NetworkType = new int[NetworkType.values().length];
        try {
            $SwitchMap$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$work$BackoffPolicy = new int[BackoffPolicy.values().length];
        try {
            $SwitchMap$work$BackoffPolicy[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$BackoffPolicy[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$work$WorkState = new int[WorkState.values().length];
        try {
            // For example, whatever ordinal RUNNING has, its slot holds 2, so a switch reading
            // this table jumps to its second case for RUNNING.
            $SwitchMap$work$WorkState[WorkState.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$WorkState[WorkState.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$WorkState[WorkState.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$WorkState[WorkState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$WorkState[WorkState.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$work$WorkState[WorkState.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
