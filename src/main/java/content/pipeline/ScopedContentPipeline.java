/*
 * Adds a RenviTro scope to the base pipeline holder. The other three collaborators go straight to
 * ContentPipelineBase, and the scope is fixed at construction.
 */
package content.pipeline;

import app.content.ContentRequestState;

import renvitro.RenviTro;

import stack.ContentStack;

public final class ScopedContentPipeline extends ContentPipelineBase {

    public final RenviTro scope;

    public ScopedContentPipeline(RenviTro scope, ContentRequestPipeline pipeline, ContentStack contentStackManager, ContentRequestState contentStore) {
        super(pipeline, contentStackManager, contentStore);
        this.scope = scope;
    }
}
