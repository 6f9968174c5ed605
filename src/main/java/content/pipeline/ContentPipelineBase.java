/*
 * Holds three shared collaborators: the request pipeline, the content stack and the request state.
 * All are fixed at construction and exposed as final fields.
 */
package content.pipeline;

import app.content.ContentRequestState;

import stack.ContentStack;

public class ContentPipelineBase {
   public final ContentRequestPipeline pipeline;
   public final ContentStack navigator;
   public final ContentRequestState contentStore;

   public ContentPipelineBase(ContentRequestPipeline pipeline, ContentStack contentStackManager, ContentRequestState contentStore) {
      this.pipeline = pipeline;
      this.navigator = contentStackManager;
      this.contentStore = contentStore;
   }
}
