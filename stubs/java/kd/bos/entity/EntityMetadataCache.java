package kd.bos.entity;

import kd.bos.form.FormMetadata;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the type of a form's data, from its metadata.
public class EntityMetadataCache {
    public static MainEntityType getDataEntityType(String formId) {
        return FormMetadata.load(formId).getEntityType(formId);
    }
}
