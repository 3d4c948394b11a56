/*
 * Runs one of several deferred jobs on an executor, chosen by the kind given at construction. Kind
 * 0 writes a frame under the writer's lock and then signals completion. Kind 1 does the sender's
 * startup work: it copies block files named by an older index format into the newer block store,
 * loads per-key block lists into the index, queues index, frame-store and file-listing work, and
 * registers and initializes add-on modules. Kinds 2 and above pass a stored update to a
 * StateListener. Owner, argument and extra mean different things per kind, so each branch casts
 * them to the types it expects.
 */
package app.dispatch;

import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class BackgroundTask extends q2.SafeRunnable {
    /**
     * Kind 0 writes a frame and kind 1 does the startup work. Kind 2 delivers a StatusUpdate, and
     * every other value delivers a StatePair.
     */
    public final int kind;
    public final WorkerService owner;
    /**
     * Its type depends on kind: a Frame for 0 and a StateListener for 2 and up. Kind 1 does not
     * read it.
     */
    public final Object argument;
    public final Object extra;

    public BackgroundTask(final WorkerService owner, final Object argument, final Object extra, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void safeRun() {
        switch (this.kind) {
            case 0: {
                final FrameWriter writer = (FrameWriter) this.owner;
                // The writer's lock is held across both the write and the completion callback, so
                // the listener runs before closeStream or openFile can take the lock. The lock is
                // reentrant, so writeFrame taking it again inside does not block.
                writer.lock.lock();
                try {
                    FrameWriter.writeFrame(writer, (Frame) this.argument);
                    final l2.ProgressChangeListener progressChangeListener = (l2.ProgressChangeListener) this.extra;
                    // The completion listener is optional, and a null extra skips the callback.
                    if (progressChangeListener != null) {
                        progressChangeListener.onComplete();
                    }
                } finally {
                    writer.lock.unlock();
                }
                return;
            }
            case 1: {
                final SessionHub hub = SessionHub.getInstance();
                final GalleryRefreshTask indexTask = hub.store.indexTask;
                final OfflineFileFilter index = indexTask.senderIndex;
                final String mainKey = index.mainKey;
                final ArrayList<String> keys = new ArrayList<>();
                // The old main index file name is built from the main key. Whether that file
                // exists decides between migrating from the old format and reading the new one.
                final File indexFile = xa.KotlinIntrinsics.context.getFileStreamPath(".FlurrySenderIndex.info." + mainKey);
                indexFile.exists();
                migration: {
                    if (indexFile.exists()) {
                        // Move the blocks listed in the old index files over to the new storage
                        final List oldKeys = index.readIndex(mainKey);
                        if (oldKeys != null && oldKeys.size() > 0) {
                            keys.addAll(oldKeys);
                            // Each key in the old main index has its own old index of block ids. A
                            // key whose index cannot be read is logged and skipped.
                            for (final String key : keys) {
                                final List blockIds = index.readIndex(key);
                                if (blockIds == null) {
                                    com.google.android.gms.internal.measurement.p0_2.c(4, "No old file to replace");
                                    continue;
                                }
                                for (final String blockId : (List<String>) blockIds) {
                                    v8.SdkVersion.getLogLevel();
                                    xa.KotlinIntrinsics.context.getFileStreamPath(".flurrydatasenderblock." + blockId);
                                    final File blockFile = xa.KotlinIntrinsics.context.getFileStreamPath(".flurrydatasenderblock." + blockId);
                                    byte[] block = null;
                                    if (blockFile.exists()) {
                                        DataInputStream in = null;
                                        try {
                                            in = new DataInputStream(new FileInputStream(blockFile));
                                            // An old block file holds an unsigned 16-bit length,
                                            // that many bytes, and then another unsigned short
                                            // that is read and discarded. A zero length leaves
                                            // block null, so nothing is copied.
                                            final int length = in.readUnsignedShort();
                                            if (length != 0) {
                                                block = new byte[length];
                                                in.readFully(block);
                                                in.readUnsignedShort();
                                            }
                                        } catch (Throwable e) {
                                            Log.getStackTraceString(e);
                                        } finally {
                                            v8.SdkVersion.closeQuietly(in);
                                        }
                                    }
                                    if (block == null) {
                                        continue;
                                    }
                                    v8.SdkVersion.getLogLevel();
                                    xa.KotlinIntrinsics.context.getFileStreamPath(".yflurrydatasenderblock." + blockId);
                                    // The block is written to the new store before the old file is
                                    // deleted, so the old file is removed only after its copy has
                                    // been written.
                                    DataBlock.storeFor(blockId).write(new DataBlock(block));
                                    v8.SdkVersion.getLogLevel();
                                    xa.KotlinIntrinsics.context.getFileStreamPath(".flurrydatasenderblock." + blockId);
                                    final File oldBlockFile = xa.KotlinIntrinsics.context.getFileStreamPath(".flurrydatasenderblock." + blockId);
                                    if (oldBlockFile.exists()) {
                                        oldBlockFile.delete();
                                    }
                                }
                                // After a key's blocks are copied, its id list is rewritten under
                                // the new index prefix and the old per-key index is removed. The
                                // old main index is removed last, even when it listed no keys.
                                index.writeIndex(key, ".YFlurrySenderIndex.info.", blockIds);
                                OfflineFileFilter.deleteIndex(key);
                            }
                        }
                        OfflineFileFilter.deleteIndex(mainKey);
                    } else {
                        // With no old main index, the key list comes from the new-format main
                        // index file. If that file is missing too, control leaves the migration
                        // block and loading is skipped.
                        final List entries = (List) new com.google.android.gms.internal.measurement.o4_2(xa.KotlinIntrinsics.context.getFileStreamPath(OfflineFileFilter.indexFileName(index.mainKey)), mainKey, 1, new u2.IndexEntrySerializer()).r();
                        if (entries == null) {
                            com.google.android.gms.internal.measurement.p0_2.c(4, "New main file also not found. returning..");
                            break migration;
                        }
                        for (final IndexEntry entry : (List<IndexEntry>) entries) {
                            keys.add(entry.key);
                        }
                    }
                    // Each key's block id list is read from its new-format index while holding the
                    // index's monitor, and a missing file gives an empty list. Only non-empty
                    // lists go into entries, so keys without blocks get no entry.
                    for (final String key : keys) {
                        List blockIds;
                        synchronized (index) {
                            v8.SdkVersion.getLogLevel();
                            xa.KotlinIntrinsics.context.getFileStreamPath(OfflineFileFilter.indexFileName(key));
                            final List stored = (List) new com.google.android.gms.internal.measurement.o4_2(xa.KotlinIntrinsics.context.getFileStreamPath(OfflineFileFilter.indexFileName(key)), ".YFlurrySenderIndex.info.", 1, new com.google.android.gms.internal.ads.y_2()).r();
                            if (stored == null) {
                                blockIds = Collections.emptyList();
                            } else {
                                final ArrayList<String> ids = new ArrayList<>();
                                for (final IndexEntry entry : (List<IndexEntry>) stored) {
                                    ids.add(entry.key);
                                }
                                blockIds = ids;
                            }
                        }
                        if (blockIds != null && !blockIds.isEmpty()) {
                            index.entries.put(key, blockIds);
                        }
                    }
                }
                // This runs whether or not the migration block finished: it queues index task kind
                // 4 and loads the frame store.
                indexTask.runAsync(new IndexTask(4, indexTask));
                ((w2_2) hub.registry.value).frameStore.load(null);
                final WorkerService bridge = hub.bridge;
                final String rootPath = v8.SdkVersion.getRootPath();
                // listFiles returns null when the root path is not a directory or cannot be read.
                // In that case the loop is skipped and fileList stays null.
                final File[] listFiles = new File(rootPath).listFiles();
                if (listFiles != null) {
                    for (int i = 0; i < listFiles.length; ++i) {
                        final File file;
                        if (listFiles[i].isFile()) {
                            file = listFiles[i];
                        } else {
                            if (!listFiles[i].isDirectory()) {
                                continue;
                            }
                            file = listFiles[i];
                        }
                        file.getName();
                    }
                }
                System.out.println();
                final int length = listFiles != null ? listFiles.length : 0;
                final List<File> fileList = listFiles != null ? Arrays.asList(listFiles) : null;
                bridge.getClass();
                // Kind 19 is queued with the file list only when the root held entries. Kind 18 is
                // queued every time.
                if (fileList != null && fileList.size() != 0) {
                    bridge.runAsync(new ViewCountTask(bridge, 19, fileList));
                }
                bridge.runAsync(new ViewCountTask(bridge, 18, bridge));
                // Registration by class name happens only while the flag is unset. The flag is set
                // even when the class is absent, so a missing class is not tried again.
                synchronized (AgentState.class) {
                    if (!AgentState.bridgeRegistered) {
                        try {
                            AddOnRegistry.register(Class.forName("com.flurry.android.bridge.FlurryBridgeModule"));
                        } catch (NoClassDefFoundError | ClassNotFoundException e) {
                        }
                        AgentState.bridgeRegistered = true;
                    }
                }
                final LinkedHashMap modules = AddOnRegistry.modules;
                final ArrayList<SketchSearchTask> registered;
                // The module map is copied under its own lock, so instantiation runs without
                // holding it. An exception for one module is logged and the loop moves on to the
                // next.
                synchronized (modules) {
                    registered = new ArrayList<SketchSearchTask>(modules.values());
                }
                for (final SketchSearchTask module : registered) {
                    try {
                        final Class moduleClass = module.moduleClass;
                        if (moduleClass != null) {
                            moduleClass.newInstance();
                            throw null;
                        }
                    } catch (Exception e) {
                        Objects.toString(module.moduleClass);
                        Log.getStackTraceString(e);
                    }
                }
                final List addOns = (List) this.extra;
                // The addOnsRegistered flag is set the first time through, whether or not extra
                // held a list.
                synchronized (AgentState.class) {
                    if (!AgentState.addOnsRegistered) {
                        if (addOns != null) {
                            for (final Object addOn : addOns) {
                            }
                        }
                        AgentState.addOnsRegistered = true;
                    }
                }
                synchronized (AgentState.class) {
                    // initializeAll runs on every kind-1 execution. It holds the same class lock
                    // as the registration steps, so it cannot interleave with them.
                    AddOnRegistry.initializeAll();
                }
                return;
            }
            case 2: {
                ((StateListener) this.argument).onStateChanged((StatusUpdate) this.extra);
                return;
            }
            default: {
                ((StateListener) this.argument).onStateChanged((StatePair) this.extra);
                return;
            }
        }
    }
}
