/*
 * Builds the greenDAO session for TagBean. It clones the shared TagBeanDao config, gives the clone
 * an identity scope of the requested type, creates the TagBeanDao on it and registers that DAO for
 * TagBean. clear empties the scope, so later loads read rows again instead of returning entities
 * held in the scope.
 */
package com.zenmeza.ycregextool.Bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tagBeanDaoConfig;

    private final TagBeanDao tagBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope is kept apart from other sessions built
        // from the same map.
        tagBeanDaoConfig = daoConfigMap.get(TagBeanDao.class).clone();
        tagBeanDaoConfig.initIdentityScope(type);

        tagBeanDao = new TagBeanDao(tagBeanDaoConfig, this);

        registerDao(TagBean.class, tagBeanDao);
    }
    
    public void clear() {
        tagBeanDaoConfig.clearIdentityScope();
    }

    public TagBeanDao getTagBeanDao() {
        return tagBeanDao;
    }

}
