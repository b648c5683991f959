/*
 * Keeps one form data entity in a view's page cache as a serialized string under the single key
 * entity_cache, and rebuilds it later against the entity's metadata. Saving serializes collection
 * properties, entity state and type information but not complex properties. Loading deserializes
 * the string and then loads referenced data into the restored object. Because the key is fixed,
 * each page cache holds at most one entity, and each save replaces the previous value.
 */
package kd.scmc.scmdi.marketpulse.business.helper;

import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicLocaleProperty;
import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.DataEntitySerializerOption;
import kd.bos.dataentity.serialization.IDataEntityBinder;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.servicehelper.MetadataServiceHelper;

public class EntityCacheHelper {
    public static final String ENTITY_CACHE = "entity_cache";

    /**
     * 将实体序列化后缓存到页面缓存中，实体为空时清空缓存
     */
    public static void savePcEntityToPageCache(IFormView pageView, DynamicObject pcEntity) {
        String cacheString;
        // Storing null means a later getPcEntityFromCache sees an empty value and returns null.
        if (pcEntity == null) {
            cacheString = null;
        } else {
            cacheString = serializeFromEntityToString(pcEntity);
        }
        pageView.getPageCache().putBigObject(ENTITY_CACHE, cacheString);
    }

    public static String serializeFromEntityToString(DynamicObject dynamicObject) {
        DataEntitySerializerOption option = new DataEntitySerializerOption();
        // Complex properties are left out here; deserializeFromStringToEntity calls loadRefence
        // after reading so that referenced data is filled in again.
        option.setIncludeComplexProperty(false);
        option.setIncludeCollectionProperty(true);
        option.setIncludeDataEntityState(true);
        option.setIncludeType(true);
        // Localized and multi-select basic-data properties are always written, and every other
        // property follows the default binder rule.
        option.setDataEntityBinder(new IDataEntityBinder() {
            @Override
            public boolean isSerializProperty(IDataEntityProperty prop, DataEntitySerializerOption option) {
                // 返回 true 表示序列化该属性
                // 返回 false 表示不序列化该属性
                if (prop instanceof DynamicLocaleProperty) {
                    return true;
                }
                if (prop instanceof MulBasedataProp) {
                    // 多选基础资料字段强制序列化
                    return true;
                }
                return IDataEntityBinder.super.isSerializProperty(prop, option);
            }
        });
        return DataEntitySerializer.serializerToString(dynamicObject, option);
    }

    /**
     * 从页面缓存中取出实体，取出来的时候需要反序列化
     */
    public static DynamicObject getPcEntityFromCache(IFormView view, String pcEntityKey) {
        // The type is resolved from the key on each call; the string is deserialized against it,
        // so the key must name the type the cached entity was saved as.
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(pcEntityKey);
        return getPcEntityFromCache(view, dataEntityType);
    }

    private static DynamicObject getPcEntityFromCache(IFormView view, MainEntityType dataEntityType) {
        IPageCache mainPageCache = view.getPageCache();
        return getPcEntityFromCache(mainPageCache, dataEntityType);
    }

    private static DynamicObject getPcEntityFromCache(IPageCache cache, MainEntityType dataEntityType) {
        String pcEntityCacheStr = cache.getBigObject(ENTITY_CACHE);
        // This returns null both when nothing was saved and when a null entity was saved.
        if (StringUtils.isEmpty(pcEntityCacheStr)) {
            return null;
        }
        return deserializeFromStringToEntity(pcEntityCacheStr, dataEntityType);
    }

    public static DynamicObject deserializeFromStringToEntity(String string, IDataEntityType dataEntityType) {
        DynamicObject dyn = (DynamicObject) DataEntitySerializer.deSerializerFromString(string, dataEntityType);
        // References are loaded in place on the single restored object before it is returned.
        BusinessDataReader.loadRefence(new DynamicObject[]{dyn}, dataEntityType);

        return dyn;
    }
}
