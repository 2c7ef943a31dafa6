/*
 * Process-wide singleton that opens the TagBean_db database and offers simple add, delete and
 * lookup operations on TagBean rows. initDbHelp must be called before any other method, because it
 * is the only place that sets mTagBeanDao, and every other method uses that field directly. Adds
 * use insert-or-replace, so a tag whose id or unique name already exists replaces the stored row.
 */
package com.zenmeza.ycregextool.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class TagBeanSqlUtil {

    /**
     * Created eagerly when the class loads; getInstance returns this same object every time.
     */
    private static final TagBeanSqlUtil ourInstance = new TagBeanSqlUtil();
    private TagBeanDao mTagBeanDao;

    public static TagBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TagBeanSqlUtil() {

    }

    //初始化数据库
    public void initDbHelp(Context mContext) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "TagBean_db", null);
        // Opens the database file for writing; the DAO built below uses this connection.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = mDaoMaster.newSession();
        mTagBeanDao = mDaoSession.getTagBeanDao();
    }

    //添加一个
    public void add(TagBean mTagBean) {
        mTagBeanDao.insertOrReplace(mTagBean);
    }

    //添加多个
    public void addList(List<TagBean> mList) {
        // Null or empty input returns without touching the database.
        if (mList == null || mList.size() <= 0) {
            return;
        }
        // All rows are written in one transaction.
        mTagBeanDao.insertOrReplaceInTx(mList);
    }

    //删除全部数据
    public void delAll() {
        QueryBuilder<TagBean> queryBuilder = mTagBeanDao.queryBuilder();
        List<TagBean> mTempList = queryBuilder.build().list();
        // Loads every row, then deletes them all in one transaction.
        mTagBeanDao.deleteInTx(mTempList);
    }


    //通过名称删除数据
    public void delByName(String name) {
        List<TagBean> useInfoList = mTagBeanDao.queryBuilder().where(TagBeanDao.Properties.Name.eq(name)).list();
        // NAME is unique, so at most one row matches; when nothing matches, nothing is deleted.
        if (useInfoList.size() > 0) {
            mTagBeanDao.deleteInTx(useInfoList);
        }
    }

    //通过名称查询一个
    public TagBean searchByName(String name) {
        List<TagBean> useInfoList = mTagBeanDao.queryBuilder().where(TagBeanDao.Properties.Name.eq(name)).list();
        if (useInfoList.size() > 0) {
            // Returns the first match, or null below when no tag has this name.
            return useInfoList.get(0);
        } else {
            return null;
        }
    }

    //全部查询
    public List<TagBean> searchAll() {
        QueryBuilder<TagBean> queryBuilder = mTagBeanDao.queryBuilder();
        List<TagBean> mTempList = queryBuilder.build().list();
        // Guard so that callers always get a list, which is empty when the table has no rows.
        if (mTempList == null) {
            mTempList = new ArrayList<>();
        }
        return mTempList;
    }

}
